// Tag monitoring for popup pages; the SDK calls nothing in it.

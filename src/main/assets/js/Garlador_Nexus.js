// Shared set-up for popup pages; the SDK calls nothing in it.

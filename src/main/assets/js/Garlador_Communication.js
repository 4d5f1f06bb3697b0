// Messages from the popup page to the SDK, through the bridge object GarladorWebView adds as "appInterface".

// Reports the page's size; the popup stays hidden until this arrives.
function calculateHeight() {
    var page = document.documentElement;
    appInterface.postMessage(JSON.stringify({
        type: "action_resize",
        height: page.scrollHeight,
        width: page.scrollWidth
    }));
}

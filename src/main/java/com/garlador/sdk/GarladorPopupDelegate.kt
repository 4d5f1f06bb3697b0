package com.garlador.sdk

import com.garlador.sdk.domain.PopupContent

/**
 * An interface to notify of and to manage popup actions
 */
interface GarladorPopupDelegate {
    /**
     *  This delegate will be called just before a popup is shown, returning false to this call will prevent the popup from showing.
     * @param message This message to be shown
     * @return a boolean representing if the SDK should show the popup for this message
     */
    fun popupShouldOpen(message: PopupContent): Boolean {
        // Default lets every popup show unless an implementation overrides this.
        return true
    }

    /**
     * This delegate will be called just before a popup is dismissed because it contains an on-click navigation trigger element.
     * Returning false to this call will prevent the dismissal of the popup.
     * @param urlString The URL for the on-click action
     * @return a boolean representing if the SDK should dismiss the popup for this content
     */
    fun popupShouldDismissForNavigationOnClickTrigger(urlString: String): Boolean {
        // Default lets the popup close for navigation unless an implementation overrides this.
        return true
    }

    /**
     * This delegate is notified when a popup has been opened
     */
    fun onPopupOpened() {}

    /**
     * This delegate is notified when a popup has been clicked
     */
    fun onPopupClicked() {}

    /**
     * This delegate is notified when a popup has been dismissed because it contains an on-click navigation trigger element
     * @param urlString The URL for the on-click action
     */
    fun onPopupClosedForNavigationOnClickTrigger(urlString: String) {}

    /**
     * This delegate is notified when a popup has been closed
     */
    fun onPopupClosed() {}
}

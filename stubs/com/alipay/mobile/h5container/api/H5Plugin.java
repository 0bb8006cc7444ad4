// Plain stand-in for the mPaaS Nebula interface H5Plugin (the framework is not served by any
// registry), written from this app's callers: a handler of container events. onPrepare names the
// events it takes; for each such event the container first asks every plugin's interceptEvent, then
// handleEvent, and stops at the first that returns true. CommonEvents holds the names of the page
// events the container itself sends (its only fields are these String constants).
package com.alipay.mobile.h5container.api;

public interface H5Plugin {

    void onPrepare(H5EventFilter filter);

    void onInitialize(H5CoreNode node);

    boolean interceptEvent(H5Event event, H5BridgeContext context);

    boolean handleEvent(H5Event event, H5BridgeContext context);

    void onRelease();

    /** Page events the container sends to the plugins (page JavaScript may call them too). */
    final class CommonEvents {
        /** A page load started; param: url. */
        public static final String H5_PAGE_STARTED = "h5PageStarted";
        /** A page load finished; param: url. */
        public static final String H5_PAGE_FINISHED = "h5PageFinished";
        /** The page's title arrived; param: title. */
        public static final String H5_PAGE_RECEIVED_TITLE = "h5PageReceivedTitle";
        /** Load progress changed; param: progress (0..100). */
        public static final String H5_PAGE_PROGRESS = "h5PageProgress";
        /** The page loads a resource; param: url. */
        public static final String H5_PAGE_LOAD_RESOURCE = "h5PageLoadResource";
        /** The main frame failed to load; params: url, error, errorMessage. */
        public static final String H5_PAGE_ERROR = "h5PageError";
        /** Asks for the page to be reloaded. */
        public static final String H5_PAGE_RELOAD = "h5PageReload";
        /** Asks for the page to go back. */
        public static final String H5_PAGE_BACK = "h5PageBack";
        /** The page was closed. */
        public static final String H5_PAGE_CLOSED = "h5PageClosed";

        private CommonEvents() {
        }
    }
}

// Plain stand-in for the mPaaS Nebula interface H5CoreNode (the framework is not served by any
// registry), written from this app's callers: a node of the container that events are aimed at. On
// this host the only node is the page (H5Page).
package com.alipay.mobile.h5container.api;

public interface H5CoreNode {
}

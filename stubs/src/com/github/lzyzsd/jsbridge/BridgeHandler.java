// Stand-in for JsBridge (not served): native code a page calls by name; answers through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

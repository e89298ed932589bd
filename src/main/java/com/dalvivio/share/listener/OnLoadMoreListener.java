/*
 * Single no-argument callback; implementers decide what happens when it fires.
 */
package com.dalvivio.share.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}

// Stand-in for XUpdate's OnUpdateFailureListener (not served by Maven Central).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}

/*
 * Lets an implementer hand out an Android Context through getContexts.
 */
package com.alsanex.app.zhixing.iview;

import android.content.Context;

public interface IBaseImpl {
    Context getContexts();
}

// Stand-in for an outside hook that FirstPage calls before super.onCreate. Nothing of it is known
// beyond that call, so it does nothing, and nothing in the app depends on it.
package com.unity.rv;

import android.content.Context;

public class l {

    public static void r(Context context) {
    }
}

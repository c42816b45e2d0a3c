// Stand-in for the CSJ ad SDK: only the members this project calls, answering on the main looper.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}

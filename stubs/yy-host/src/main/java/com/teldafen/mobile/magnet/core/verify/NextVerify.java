// Host stand-in (live-streaming host sign-in SDK stand-in).
package com.teldafen.mobile.magnet.core.verify;

/** One verification the login server asks for, with its data (picture, URL) and prompt. */
public class NextVerify {
    private final VerifyStrategy strategy;
    private final String data;
    private final int dataType;
    private final String promptContent;

    public NextVerify(VerifyStrategy strategy, String data, int dataType, String promptContent) {
        this.strategy = strategy;
        this.data = data;
        this.dataType = dataType;
        this.promptContent = promptContent;
    }

    public VerifyStrategy getStrategy() {
        return strategy;
    }

    public String getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }

    public String getPromptContent() {
        return promptContent;
    }

    @Override
    public String toString() {
        return "NextVerify{" + strategy + ", type=" + dataType + "}";
    }
}

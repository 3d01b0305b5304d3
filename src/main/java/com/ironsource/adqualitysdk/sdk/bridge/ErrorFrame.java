package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.Strings;

public final class ErrorFrame extends StackFrameBase {
    public ErrorFrame(String target, String function, String file, int line) {
        super(target, function);

        String sendTo = TextJoiner.join("", "", new StringBuilder().append(target), function);

        StringBuilder else2 = new StringBuilder();
        else2.append(StringFog.decrypt("", ""));
        Strings.appendThenDecrypt(source, "", else2, "");
        String failTo = MessageFormatter2.format("FFTQYg==\n", "OieiDh3/pXg=\n", else2.append(location));
        entries.add(new ReportEntry(sendTo, file, failTo, line, null));
    }
}

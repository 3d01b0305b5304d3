package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import unnamed.ExceptionUtil;
import unnamed.StringUtils;
import unnamed.Strings;

public final class ReportLogger {
    public static final String TAG = StringFog.decrypt("", "");

    public String message;

    public Priority state;

    public FailureStatus reason;

    public String adUnitId;

    public String errorCode;

    public String errorMessage;

    public String payload;

    public String requestUrl;

    public ReportLogger(String message) {
        this.message = message;
        this.state = Priority.NORMAL;
        this.reason = FailureStatus.NONE;
    }

    public final void onStateChanged(Priority newState) {
        this.state = newState;
        if (newState != Priority.HIGH) {
            this.reason = FailureStatus.NONE;
        }

        switch (newState.ordinal()) {
            case 1:
                System.currentTimeMillis();
                break;
            case 2:
                System.currentTimeMillis();
        }

        int ordinal = newState.ordinal();
        if (ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4 && ordinal != 5) {
                    return;
                }
            } else {
                System.currentTimeMillis();
            }

            if (this.message.equals(StringFog.decrypt("", ""))) {
                return;
            }

            StringBuilder builder = new StringBuilder();
            String header = Logger2.addPrefix("", "",
                    new StringBuilder().append(StringFog.decrypt("", "")).append(this.message));
            builder.append(ExceptionUtil.builderOf(this.payload != null ? StringUtils.appendJoined(ExceptionUtil.builderOf(header), this.payload, " ") : header)
                    .append(StringFog.decrypt("", "")).toString()
                    .concat("\n"));

            String unitLine;
            String unitId;
            if (this.message != null && (unitId = this.adUnitId) != null) {
                String shownId = unitId.equals(TAG) && this.state != Priority.LOW
                        ? StringFog.decrypt("", "") : unitId;
                unitLine = MessageFormatter.appendDecrypted("", "", new StringBuilder().append(this.message), shownId);
            } else {
                unitLine = null;
            }

            if (unitLine != null) {
                builder.append(unitLine.concat("\n"));
            }

            String requestLine = null;
            if (this.requestUrl != null && this.errorMessage != null) {
                StringBuilder line = new StringBuilder();
                line.append(StringFog.decrypt("", ""));
                Strings.joinDecrypted(this.requestUrl, "", line, "");
                requestLine = line.append(this.errorMessage).toString();
            }

            if (requestLine != null) {
                builder.append(requestLine.concat("\n"));
            }

            StringBuilder stateLine = new StringBuilder()
                    .append(StringFog.decrypt("", ""));
            Priority current = this.state;
            builder.append(stateLine.append(current == Priority.HIGH ? StringFog.decrypt("", "")
                    : current.name()).append("\n").toString());

            Priority latest = this.state;
            if (latest != Priority.SILENT && latest != Priority.LOW) {
                String reasonText = this.describeReason(this.reason);
                if (reasonText != null) {
                    builder.append(StringFog.decrypt("", "") + reasonText);
                }

                String text = builder.toString();
                String tag = StringFog.decrypt("", "");
                if (Logger3.isDebugEnabled()) {
                    Log.w(Logger3.formatTag(tag), text);
                    return;
                }

                if (Logger3.getLogger().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                    Log.w(Logger3.formatTag(tag), text);
                    return;
                }
            } else {
                String tag = StringFog.decrypt("", "");
                Logger3.report(tag, tag, builder.toString(), true);
            }
        }
    }

    public final String describeReason(FailureStatus status) {
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal == 1) {
                return String.format(StringFog.decrypt("",
                        ""), this.message, this.adUnitId, this.errorCode);
            }
            if (ordinal == 2) {
                return String.format(StringFog.decrypt("",
                        ""), this.message, this.adUnitId);
            }
            if (ordinal == 3) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 4) {
                return StringFog.decrypt("", "");
            }
            if (ordinal == 5) {
                return StringFog.decrypt("", "");
            }
        }
        return null;
    }

}

/*
 * Splits Alipay's semicolon-separated answer into status, memo and result by key. It keeps only
 * the text between each part's "={" and its closing brace. Parts without that shape, or with other
 * keys, are skipped, and a null answer leaves all three fields null.
 */
package com.quatavo.sdk.bean;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", split into its three parts.
 */
public class PayAliSafeResult {
    private String resultStatus;
    private String memo;
    private String result;

    public PayAliSafeResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            // Example: "memo={ok}" gives open 4, value "ok" (from index 6 up to length minus 1)
            // and key "memo".
            String value = part.substring(open + 2, part.length() - 1);
            String key = part.substring(0, open);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}

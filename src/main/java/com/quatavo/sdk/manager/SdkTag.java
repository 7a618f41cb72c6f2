/*
 * Empty marker interface with no members, implemented by ApiClient.
 */
package com.quatavo.sdk.manager;

public interface SdkTag {
}

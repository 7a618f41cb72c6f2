/*
 * Part of the stand-in platform server (see PlatformServer): one account's wallet. It starts at 0;
 * only a caller's own credit() adds money.
 */
package com.quatavo.standin;

import java.math.BigDecimal;

public class Wallet {
    BigDecimal balance = BigDecimal.ZERO;

    public synchronized void credit(String amount) {
        balance = balance.add(new BigDecimal(amount));
    }

    public synchronized BigDecimal balance() {
        return balance;
    }
}

/*
 * Orders MessageInfo by sendTime, newest first, matching the database query's order.
 */
package com.obraren.stepaward.push.data;

import java.util.Comparator;

/** Orders messages newest first. */
public class MessageComparator implements Comparator<MessageInfo> {
    @Override
    public int compare(MessageInfo a, MessageInfo b) {
        // Comparing b to a reverses the order: with a at 100 and b at 200 the result is 1, so b
        // comes first.
        return Long.compare(b.getSendTime(), a.getSendTime());
    }
}

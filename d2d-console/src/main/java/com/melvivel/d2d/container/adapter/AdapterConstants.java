/*
 * Lists the inbound protocol kinds as an enum inside a constants holder.
 */
package com.melvivel.d2d.container.adapter;

public class AdapterConstants {
    public enum FROM_PROTOCAL{
        HTTP,
        EJB,
        JMS,
        TCP,
        WEBSERVICE
    }
}

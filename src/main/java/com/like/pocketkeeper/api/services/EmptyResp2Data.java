/*
 * Envelope whose data is left as an untyped Object.
 */
package com.like.pocketkeeper.api.services;

public class EmptyResp2Data {
    public String status;
    public String msg;
    public Object data;
}

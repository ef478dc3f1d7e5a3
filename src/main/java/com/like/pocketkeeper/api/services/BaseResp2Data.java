package com.like.pocketkeeper.api.services;

/**
 * Backend envelope: status "S000" is success, any other status carries msg.
 */
public class BaseResp2Data<T> {
    public String status;
    public String msg;
    public T data;
}

/*
 * Same status/msg envelope as BaseResp2Data, but data is a List of T.
 */
package com.like.pocketkeeper.api.services;

import java.util.List;

public class BaseRespList2Data<T> {
    public String status;
    public String msg;
    public List<T> data;
}

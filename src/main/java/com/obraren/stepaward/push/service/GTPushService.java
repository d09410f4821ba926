package com.obraren.stepaward.push.service;

/** The app's Getui push service. */
public class GTPushService extends com.igexin.sdk.PushService {
}

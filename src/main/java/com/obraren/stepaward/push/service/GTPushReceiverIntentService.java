package com.obraren.stepaward.push.service;

import com.igexin.sdk.GTIntentService;

/** The app's service that receives Getui messages. */
public class GTPushReceiverIntentService extends GTIntentService {
}

package com.like.pocketkeeper.event;

/**
 * Posted on EventBus after a login, so the login screens close.
 */
public class FinishEvent {
}

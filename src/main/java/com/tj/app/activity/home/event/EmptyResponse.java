/*
 * Carries no data; PollHandler posts it on the bus as a bare poll tick.
 */
package com.tj.app.activity.home.event;

public class EmptyResponse {
}

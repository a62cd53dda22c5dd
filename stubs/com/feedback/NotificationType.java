/*
 * Stand-in for the feedback SDK's NotificationType: where a new reply would be announced.
 */
package com.feedback;

public enum NotificationType {
	NotificationBar
}

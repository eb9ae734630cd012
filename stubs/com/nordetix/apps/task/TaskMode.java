package com.nordetix.apps.task;

/**
 * Stand-in for the promotion SDK's task modes.
 */
public enum TaskMode {
	AUTO
}

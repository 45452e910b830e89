/*
 * Empty public class with no fields, methods or declared constructor; only its name exists.
 */
package com.alvonor.timetracker;

public class DataBindingTriggerClass {
}

package app.helper

/** The device page's helper slot (DeviceConnectionFragment.helper); the page never sets or reads it, so no member is known. */
class DeviceHelper

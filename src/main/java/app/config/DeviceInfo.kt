package app.config

/** The device the app runs on. */
class DeviceInfo

package com.pakdevslab.androidiptv.app.main

/**
 * The activities' navigator, one for the application.
 */
class Navigator

/**
 * The application's resources handed to MainActivity, one for the application.
 */
class AppResources

/**
 * The social resources handed to MainActivity and to the injected views, one for the application.
 */
class SocialResources

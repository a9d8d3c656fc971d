package repository

import dao.ReminderDao

/**
 * The user's programme reminders.
 */
class ReminderRepository(private val dao: ReminderDao)

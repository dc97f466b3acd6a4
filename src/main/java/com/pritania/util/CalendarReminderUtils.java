/*
 * addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount. That method takes the
 * first row of the calendar table, or inserts a local calendar named after the app. The event is
 * then inserted, followed by one alert row tied to it through the id at the end of the returned
 * event URI. Any exception, such as a missing permission, becomes false, as does a null URI from
 * either insert.
 */
package com.pritania.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.pritania.plugs.meta.MetaDataPlug;

import java.util.TimeZone;

/**
 * Adds reminders to the system calendar (needs the calendar permissions, which the callers ask
 * for). The events go to the device's first calendar; when it has none, a local calendar named
 * after the app is added.
 */
public class CalendarReminderUtils {

    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    /**
     * Adds an event lasting one hour from reminderTime, with an alert previousDate days before it
     * (0 alerts at the start).
     *
     * @return true when the event and its alert were written
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        if (context == null) {
            return false;
        }
        try {
            long calendarId = checkAndAddCalendarAccount(context);
            // A negative id means no calendar was found or added, so no event is written.
            if (calendarId < 0) {
                return false;
            }
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            // The end is fixed one hour after the start: 60 * 60 * 1000 = 3,600,000 ms, with both
            // times in milliseconds since the epoch.
            event.put(CalendarContract.Events.DTEND, reminderTime + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for events; the device's default zone is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's row id is the last path segment of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Days become minutes before the start: previousDate 1 gives 1 * 24 * 60 = 1440, and 2
            // gives 2880.
            reminder.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            // No calendar provider or no permission.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The id of the calendar to write to; -1 when none can be read or added.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        // An existing calendar is reused, so the app adds its own only on a device that has none.
        long id = findCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        String name = MetaDataPlug.getAppName(context);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Calendars can only be inserted by a sync adapter. So the URI carries
        // CALLER_IS_SYNCADAPTER together with the same account name and type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // The new calendar's id is the last segment of the returned URI; a null URI gives -1.
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }

    /**
     * The first calendar on the device, or -1 when there is none.
     */
    private static long findCalendarAccount(Context context) {
        // Try-with-resources closes the cursor, and a null cursor or an empty table falls through
        // to -1. Only the first row is taken, whatever account it belongs to.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}

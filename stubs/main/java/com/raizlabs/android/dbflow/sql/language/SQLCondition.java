/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A piece of a WHERE clause; its values go to args, one per placeholder. */
public interface SQLCondition {
    StringBuilder appendTo(StringBuilder query, List<Object> args);
}

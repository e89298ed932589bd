/*
 * Maps GloveSetMaster objects to and from the SQLite table `GloveSetMaster` through DBFlow's
 * ModelAdapter. Inserts take one of two paths. The insert path leaves out gloveSetId so SQLite
 * assigns it, and updateAutoIncrement then copies the new key back into the model. The full path
 * binds gloveSetId first and then reuses the insert binding. The positional bind calls must follow
 * the column order of the matching query strings. loadFromCursor works the other way: it looks
 * columns up by name and overwrites every field, so a row read into a reused model leaves no stale
 * values behind.
 */
package com.dalvivio.datastorage.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class GloveSetMaster_Adapter extends ModelAdapter<GloveSetMaster> {
	public GloveSetMaster_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) 
	{
		// Only the database definition reaches the superclass.
		super(databaseDefinition);
	}

	public final java.lang.Class<GloveSetMaster> getModelClass() 
	{
		return GloveSetMaster.class;
	}

	public final java.lang.String getTableName() 
	{
		// The backticks match the quoted table name used in every query string below.
		return "`GloveSetMaster`";
	}

	public final void updateAutoIncrement(GloveSetMaster model, java.lang.Number id) 
	{
		// The id arrives as a Number; intValue narrows it, so a key beyond the int range would
		// lose its high bits.
		model.setGloveSetId((int) id.intValue());
	}

	public final java.lang.Number getAutoIncrementingId(GloveSetMaster model) 
	{
		return model.getGloveSetId();
	}

	public final java.lang.String getAutoIncrementingColumnName() 
	{
		// Must name the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
		return "gloveSetId";
	}

	public final IProperty[] getAllColumnProperties() 
	{
		return GloveSetMaster_Table.getAllColumnProperties();
	}

	/**
	 * Writes every column except gloveSetId. Null strings are stored with putNull so the column is
	 * explicitly NULL rather than left out. Int fields are always written, and unset ones go in as
	 * 0.
	 */
	public final void bindToInsertValues(ContentValues values, GloveSetMaster model) 
	{
		if(model.getGloveSetName() != null) 
		{
			values.put(GloveSetMaster_Table.gloveSetName.getCursorKey(), model.getGloveSetName());
		}
		else
		{
			values.putNull(GloveSetMaster_Table.gloveSetName.getCursorKey());
		}

		values.put(GloveSetMaster_Table.gloveSetCategory.getCursorKey(), model.getGloveSetCategory());
		values.put(GloveSetMaster_Table.gloveSetImg.getCursorKey(), model.getGloveSetImg());
		values.put(GloveSetMaster_Table.bannerImg.getCursorKey(), model.getBannerImg());
		values.put(GloveSetMaster_Table.chipDetailImg.getCursorKey(), model.getChipDetailImg());
		values.put(GloveSetMaster_Table.gloveSetColorPaletteId.getCursorKey(), model.getGloveSetColorPaletteId());
		if(model.getGloveSetColorPaletteName() != null) 
		{
			values.put(GloveSetMaster_Table.gloveSetColorPaletteName.getCursorKey(), model.getGloveSetColorPaletteName());
		}
		else
		{
			values.putNull(GloveSetMaster_Table.gloveSetColorPaletteName.getCursorKey());
		}

		values.put(GloveSetMaster_Table.gloveSetActiveTab.getCursorKey(), model.getGloveSetActiveTab());
		values.put(GloveSetMaster_Table.gloveSetDemo.getCursorKey(), model.getGloveSetDemo());
		values.put(GloveSetMaster_Table.gloveSetiNova.getCursorKey(), model.getGloveSetiNova());
	}

	public final void bindToContentValues(ContentValues values, GloveSetMaster model) 
	{
		// Adds the key before the other columns, for writes where the row's id is already known.
		values.put(GloveSetMaster_Table.gloveSetId.getCursorKey(), model.getGloveSetId());
		bindToInsertValues(values, model);
	}

	/**
	 * Fills positions start+1 to start+10. With start 0 these are the ten placeholders of
	 * getInsertStatementQuery. With start 1, as bindToStatement passes, they are positions 2 to 11
	 * of getCompiledStatementQuery, after the id at position 1.
	 */
	public final void bindToInsertStatement(DatabaseStatement statement, GloveSetMaster model, int start) 
	{
		if(model.getGloveSetName() != null) 
		{
			statement.bindString(start + 1, model.getGloveSetName());
		}
		else
		{
			statement.bindNull(start + 1);
		}

		// Each int widens to long without loss.
		statement.bindLong(start + 2, model.getGloveSetCategory());
		statement.bindLong(start + 3, model.getGloveSetImg());
		statement.bindLong(start + 4, model.getBannerImg());
		statement.bindLong(start + 5, model.getChipDetailImg());
		statement.bindLong(start + 6, model.getGloveSetColorPaletteId());
		if(model.getGloveSetColorPaletteName() != null) 
		{
			statement.bindString(start + 7, model.getGloveSetColorPaletteName());
		}
		else
		{
			statement.bindNull(start + 7);
		}

		statement.bindLong(start + 8, model.getGloveSetActiveTab());
		statement.bindLong(start + 9, model.getGloveSetDemo());
		statement.bindLong(start + 10, model.getGloveSetiNova());
	}

	public final void bindToStatement(DatabaseStatement statement, GloveSetMaster model) 
	{
		// Position 1 is gloveSetId, the first column in getCompiledStatementQuery; the offset of 1
		// shifts the rest after it.
		statement.bindLong(1, model.getGloveSetId());
		bindToInsertStatement(statement, model, 1);
	}

	public final java.lang.String getInsertStatementQuery() 
	{
		// Columns here must stay in the same order as the positions in bindToInsertStatement;
		// reordering either one puts values into the wrong columns.
		return "INSERT INTO `GloveSetMaster`(`gloveSetName`,`gloveSetCategory`,`gloveSetImg`,`bannerImg`,`chipDetailImg`,`gloveSetColorPaletteId`,`gloveSetColorPaletteName`,`gloveSetActiveTab`,`gloveSetDemo`,`gloveSetiNova`) VALUES (?,?,?,?,?,?,?,?,?,?)";
	}

	public final java.lang.String getCompiledStatementQuery() 
	{
		return "INSERT INTO `GloveSetMaster`(`gloveSetId`,`gloveSetName`,`gloveSetCategory`,`gloveSetImg`,`bannerImg`,`chipDetailImg`,`gloveSetColorPaletteId`,`gloveSetColorPaletteName`,`gloveSetActiveTab`,`gloveSetDemo`,`gloveSetiNova`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	}

	public final java.lang.String getCreationQuery() 
	{
		// IF NOT EXISTS makes repeated creation harmless. AUTOINCREMENT on gloveSetId is what lets
		// the insert path leave the key out.
		return "CREATE TABLE IF NOT EXISTS `GloveSetMaster`(`gloveSetId` INTEGER PRIMARY KEY AUTOINCREMENT,`gloveSetName` TEXT,`gloveSetCategory` INTEGER,`gloveSetImg` INTEGER,`bannerImg` INTEGER,`chipDetailImg` INTEGER,`gloveSetColorPaletteId` INTEGER,`gloveSetColorPaletteName` TEXT,`gloveSetActiveTab` INTEGER,`gloveSetDemo` INTEGER,`gloveSetiNova` INTEGER);";
	}

	/**
	 * Looks up each column by name, so the order of columns in the cursor does not matter.
	 */
	public final void loadFromCursor(Cursor cursor, GloveSetMaster model) 
	{
		int index_gloveSetId = cursor.getColumnIndex("gloveSetId");
		// getColumnIndex returns -1 when a query did not select this column. In that case, or when
		// the value is SQL NULL, the field is reset to 0 instead of keeping its old value; for
		// example, a cursor that has only gloveSetName leaves gloveSetId at 0.
		if(index_gloveSetId != -1 && !cursor.isNull(index_gloveSetId)) 
		{
			model.setGloveSetId((int) cursor.getInt(index_gloveSetId));
		}
		else
		{
			model.setGloveSetId(0);
		}

		int index_gloveSetName = cursor.getColumnIndex("gloveSetName");
		if(index_gloveSetName != -1 && !cursor.isNull(index_gloveSetName)) 
		{
			model.setGloveSetName(cursor.getString(index_gloveSetName));
		}
		else
		{
			model.setGloveSetName(null);
		}

		int index_gloveSetCategory = cursor.getColumnIndex("gloveSetCategory");
		if(index_gloveSetCategory != -1 && !cursor.isNull(index_gloveSetCategory)) 
		{
			model.setGloveSetCategory((int) cursor.getInt(index_gloveSetCategory));
		}
		else
		{
			model.setGloveSetCategory(0);
		}

		int index_gloveSetImg = cursor.getColumnIndex("gloveSetImg");
		if(index_gloveSetImg != -1 && !cursor.isNull(index_gloveSetImg)) 
		{
			model.setGloveSetImg((int) cursor.getInt(index_gloveSetImg));
		}
		else
		{
			model.setGloveSetImg(0);
		}

		int index_bannerImg = cursor.getColumnIndex("bannerImg");
		if(index_bannerImg != -1 && !cursor.isNull(index_bannerImg)) 
		{
			model.setBannerImg((int) cursor.getInt(index_bannerImg));
		}
		else
		{
			model.setBannerImg(0);
		}

		int index_chipDetailImg = cursor.getColumnIndex("chipDetailImg");
		if(index_chipDetailImg != -1 && !cursor.isNull(index_chipDetailImg)) 
		{
			model.setChipDetailImg((int) cursor.getInt(index_chipDetailImg));
		}
		else
		{
			model.setChipDetailImg(0);
		}

		int index_gloveSetColorPaletteId = cursor.getColumnIndex("gloveSetColorPaletteId");
		if(index_gloveSetColorPaletteId != -1 && !cursor.isNull(index_gloveSetColorPaletteId)) 
		{
			model.setGloveSetColorPaletteId((int) cursor.getInt(index_gloveSetColorPaletteId));
		}
		else
		{
			model.setGloveSetColorPaletteId(0);
		}

		int index_gloveSetColorPaletteName = cursor.getColumnIndex("gloveSetColorPaletteName");
		if(index_gloveSetColorPaletteName != -1 && !cursor.isNull(index_gloveSetColorPaletteName)) 
		{
			model.setGloveSetColorPaletteName(cursor.getString(index_gloveSetColorPaletteName));
		}
		else
		{
			model.setGloveSetColorPaletteName(null);
		}

		int index_gloveSetActiveTab = cursor.getColumnIndex("gloveSetActiveTab");
		if(index_gloveSetActiveTab != -1 && !cursor.isNull(index_gloveSetActiveTab)) 
		{
			model.setGloveSetActiveTab((int) cursor.getInt(index_gloveSetActiveTab));
		}
		else
		{
			model.setGloveSetActiveTab(0);
		}

		int index_gloveSetDemo = cursor.getColumnIndex("gloveSetDemo");
		if(index_gloveSetDemo != -1 && !cursor.isNull(index_gloveSetDemo)) 
		{
			model.setGloveSetDemo((int) cursor.getInt(index_gloveSetDemo));
		}
		else
		{
			model.setGloveSetDemo(0);
		}

		int index_gloveSetiNova = cursor.getColumnIndex("gloveSetiNova");
		if(index_gloveSetiNova != -1 && !cursor.isNull(index_gloveSetiNova)) 
		{
			model.setGloveSetiNova((int) cursor.getInt(index_gloveSetiNova));
		}
		else
		{
			model.setGloveSetiNova(0);
		}
	}

	public final boolean exists(GloveSetMaster model, DatabaseWrapper wrapper) 
	{
		// The short-circuit skips the query when the id is 0 or below. For example, an unsaved
		// model with id 0 returns false at once, while id 5 runs a COUNT for rows where gloveSetId
		// = 5.
		return model.getGloveSetId() > 0
			&& new Select(Method.count()).from(GloveSetMaster.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
	}

	public final ConditionGroup getPrimaryConditionClause(GloveSetMaster model) 
	{
		// A single equality on the primary key, which picks out at most one row; exists uses it to
		// find the row.
		ConditionGroup clause = ConditionGroup.clause();
		clause.and(GloveSetMaster_Table.gloveSetId.eq(model.getGloveSetId()));
		return clause;
	}

	public final GloveSetMaster newInstance() 
	{
		return new GloveSetMaster();
	}

	public final BaseProperty getProperty(String name) 
	{
		// Delegates to the table class, which throws IllegalArgumentException for an unknown
		// column name.
		return GloveSetMaster_Table.getProperty(name);
	}
}

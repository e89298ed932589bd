/*
 * Defines one static column descriptor for each GloveSetMaster column, for building typed queries
 * and for looking columns up by name. Int fields use IntProperty and text fields use
 * Property<String>. getAllColumnProperties lists the columns in the same order as the adapter's
 * compiled insert, with gloveSetId first. getProperty turns a column name, quoted or not, into its
 * descriptor. PROPERTY_CONVERTER gives DBFlow's content-provider layer the same lookup.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GloveSetMaster_Table {
	/**
	 * Delegates to getProperty, so an unknown name fails with the same IllegalArgumentException.
	 */
	public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
		@Override
		public IProperty fromName(String name) {
			return getProperty(name);
		}
	};

    /**
     * Only this column is the auto-incremented key; the adapter's primary-key condition is built
     * from it.
     */
    public static final IntProperty gloveSetId = new IntProperty(GloveSetMaster.class, "gloveSetId");

    public static final Property<String> gloveSetName = new Property<String>(GloveSetMaster.class, "gloveSetName");

    public static final IntProperty gloveSetCategory = new IntProperty(GloveSetMaster.class, "gloveSetCategory");

    public static final IntProperty gloveSetImg = new IntProperty(GloveSetMaster.class, "gloveSetImg");

    public static final IntProperty bannerImg = new IntProperty(GloveSetMaster.class, "bannerImg");

    public static final IntProperty chipDetailImg = new IntProperty(GloveSetMaster.class, "chipDetailImg");

    public static final IntProperty gloveSetColorPaletteId = new IntProperty(GloveSetMaster.class, "gloveSetColorPaletteId");

    public static final Property<String> gloveSetColorPaletteName = new Property<String>(GloveSetMaster.class, "gloveSetColorPaletteName");

    public static final IntProperty gloveSetActiveTab = new IntProperty(GloveSetMaster.class, "gloveSetActiveTab");

    public static final IntProperty gloveSetDemo = new IntProperty(GloveSetMaster.class, "gloveSetDemo");

    public static final IntProperty gloveSetiNova = new IntProperty(GloveSetMaster.class, "gloveSetiNova");

	public static final IProperty[] getAllColumnProperties()
	{
		// A new array is built on each call, so a caller that changes it affects no other caller.
		return new IProperty[]{gloveSetId,gloveSetName,gloveSetCategory,gloveSetImg,bannerImg,chipDetailImg,gloveSetColorPaletteId,gloveSetColorPaletteName,gloveSetActiveTab,gloveSetDemo,gloveSetiNova};
	}

	public static BaseProperty getProperty(String columnName)
	{
		// quoteIfNeeded wraps a bare name in backticks, so "gloveSetId" and "`gloveSetId`" both
		// reach the case "`gloveSetId`".
		columnName = QueryBuilder.quoteIfNeeded(columnName);
		switch (columnName)
		{
			case "`gloveSetId`":
			{
				return gloveSetId;
			}
			case "`gloveSetName`":
			{
				return gloveSetName;
			}
			case "`gloveSetCategory`":
			{
				return gloveSetCategory;
			}
			case "`gloveSetImg`":
			{
				return gloveSetImg;
			}
			case "`bannerImg`":
			{
				return bannerImg;
			}
			case "`chipDetailImg`":
			{
				return chipDetailImg;
			}
			case "`gloveSetColorPaletteId`":
			{
				return gloveSetColorPaletteId;
			}
			case "`gloveSetColorPaletteName`":
			{
				return gloveSetColorPaletteName;
			}
			case "`gloveSetActiveTab`":
			{
				return gloveSetActiveTab;
			}
			case "`gloveSetDemo`":
			{
				return gloveSetDemo;
			}
			case "`gloveSetiNova`":
			{
				return gloveSetiNova;
			}
			default:
				// The match is exact and case-sensitive, so a name such as "GloveSetId" ends up
				// here.
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
		}
	}
}

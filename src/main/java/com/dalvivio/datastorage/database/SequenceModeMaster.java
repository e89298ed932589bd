/*
 * DBFlow model, so the table and its columns come from the annotated fields. The fields are
 * package-private, which lets DBFlow's generated code in this package read them directly, while
 * other code goes through the getters and setters.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A library mode's sequence: its flashing pattern and the ids of its eight colour rows.
 */
@Table(database = AppDatabase.class)
public class SequenceModeMaster extends BaseModel
{
    /**
     * The database assigns this id when the row is inserted; a new object holds 0 until it is
     * saved.
     */
    @PrimaryKey(autoincrement = true)
    int sequenceId;

    /**
     * The flashing pattern's id, the same kind of value FlashinPatterAdapter passes on as
     * "flashingId".
     */
    @Column
    int fpId;

    /**
     * color1 to color8 hold the colour rows' ids in slot order; being ints, a slot never set reads
     * as 0, not null.
     */
    @Column
    int color1;

    @Column
    int color2;

    @Column
    int color3;

    @Column
    int color4;

    @Column
    int color5;

    @Column
    int color6;

    @Column
    int color7;

    @Column
    int color8;

    /**
     * The accessors only get or set the fields, with no checks, so any int is accepted.
     */
    public int getSequenceId()
    {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId)
    {
        this.sequenceId = sequenceId;
    }

    public int getFpId()
    {
        return fpId;
    }

    public void setFpId(int fpId)
    {
        this.fpId = fpId;
    }

    public int getColor1()
    {
        return color1;
    }

    public void setColor1(int color1)
    {
        this.color1 = color1;
    }

    public int getColor2()
    {
        return color2;
    }

    public void setColor2(int color2)
    {
        this.color2 = color2;
    }

    public int getColor3()
    {
        return color3;
    }

    public void setColor3(int color3)
    {
        this.color3 = color3;
    }

    public int getColor4()
    {
        return color4;
    }

    public void setColor4(int color4)
    {
        this.color4 = color4;
    }

    public int getColor5()
    {
        return color5;
    }

    public void setColor5(int color5)
    {
        this.color5 = color5;
    }

    public int getColor6()
    {
        return color6;
    }

    public void setColor6(int color6)
    {
        this.color6 = color6;
    }

    public int getColor7()
    {
        return color7;
    }

    public void setColor7(int color7)
    {
        this.color7 = color7;
    }

    public int getColor8()
    {
        return color8;
    }

    public void setColor8(int color8)
    {
        this.color8 = color8;
    }
}

/*
 * Stand-in for DBFlow 3 (not served by any registry): only the members this app calls, written
 * from its callers, doing the work on Android's SQLite through the generated adapters.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel implements Model {
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    /** Updates the stored row when it exists, else inserts one. */
    @Override
    public void save() {
        adapter().save(this);
    }

    /** Inserts a new row and writes the generated key back into this model. */
    @Override
    public void insert() {
        adapter().insert(this);
    }

    @Override
    public void delete() {
        adapter().delete(this);
    }
}

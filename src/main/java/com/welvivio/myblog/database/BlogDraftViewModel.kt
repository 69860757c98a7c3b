package com.welvivio.myblog.database

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welvivio.myblog.model.DraftModel
import com.welvivio.myblog.utils.UtilsManager

/**
 * Blog drafts kept on the device only; nothing here talks to the server.
 *
 * Built directly with an Application (BlogDrafts and NewBlog each make their own), so every
 * instance shares one LiveData: a draft saved from NewBlog also reaches a BlogDrafts screen that is
 * still open behind it. The list is read again from the database after every change.
 */
class BlogDraftViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "BlogDraftViewModel"

        private val sharedDrafts = MutableLiveData<List<DraftModel>>()
    }

    private val dbHelper = DraftDbHelper(application)

    /**
     * Every saved draft, newest first. An empty list (never null) once the last one is deleted.
     */
    val drafts: MutableLiveData<List<DraftModel>> = sharedDrafts

    init {
        refresh()
    }

    /**
     * Stores a new draft; its id is assigned by the database, so the draft's own id is ignored.
     */
    fun saveDraft(draft: DraftModel) {
        val values = ContentValues().apply {
            put(DraftDbHelper.COLUMN_IMAGE, draft.image)
            put(DraftDbHelper.COLUMN_TITLE, draft.title)
            put(DraftDbHelper.COLUMN_HASH_TAG, draft.hashTag)
            put(DraftDbHelper.COLUMN_BLOG, draft.blog)
        }
        val id = dbHelper.writableDatabase.insert(DraftDbHelper.TABLE_DRAFTS, null, values)
        UtilsManager.log(TAG, "saveDraft: saved draft with id $id")
        refresh()
    }

    /**
     * Removes one draft, found by its id.
     */
    fun deleteBlog(draft: DraftModel) {
        dbHelper.writableDatabase.delete(
            DraftDbHelper.TABLE_DRAFTS,
            "${DraftDbHelper.COLUMN_ID} = ?",
            arrayOf(draft.id.toString())
        )
        refresh()
    }

    /**
     * Removes every draft.
     */
    fun delete() {
        dbHelper.writableDatabase.delete(DraftDbHelper.TABLE_DRAFTS, null, null)
        refresh()
    }

    private fun refresh() {
        val list = readAll()
        // Instances built directly are never cleared, so the connection is not kept open between
        // calls; the helper reopens it on the next one.
        dbHelper.close()
        sharedDrafts.value = list
    }

    private fun readAll(): List<DraftModel> {
        val list = ArrayList<DraftModel>()
        dbHelper.readableDatabase.query(
            DraftDbHelper.TABLE_DRAFTS,
            arrayOf(
                DraftDbHelper.COLUMN_ID,
                DraftDbHelper.COLUMN_IMAGE,
                DraftDbHelper.COLUMN_TITLE,
                DraftDbHelper.COLUMN_HASH_TAG,
                DraftDbHelper.COLUMN_BLOG
            ),
            null, null, null, null,
            "${DraftDbHelper.COLUMN_ID} DESC"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(
                    DraftModel(
                        if (cursor.isNull(1)) null else cursor.getString(1),
                        cursor.getString(2) ?: "",
                        cursor.getString(3) ?: "",
                        cursor.getString(4) ?: "",
                        cursor.getInt(0)
                    )
                )
            }
        }
        return list
    }

    private class DraftDbHelper(context: Context) :
        SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

        companion object {
            const val DATABASE_NAME = "blog_drafts.db"
            const val DATABASE_VERSION = 1
            const val TABLE_DRAFTS = "drafts"
            const val COLUMN_ID = "id"
            const val COLUMN_IMAGE = "image"
            const val COLUMN_TITLE = "title"
            const val COLUMN_HASH_TAG = "hash_tag"
            const val COLUMN_BLOG = "blog"
        }

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE_DRAFTS (" +
                        "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "$COLUMN_IMAGE TEXT, " +
                        "$COLUMN_TITLE TEXT NOT NULL, " +
                        "$COLUMN_HASH_TAG TEXT NOT NULL, " +
                        "$COLUMN_BLOG TEXT NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Only version 1 exists.
        }
    }
}

package com.sqlite.asset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the outside asset database helper, which no registry serves: an SQLiteOpenHelper
 * whose prepareDatabase copies the asset of the helper's name to the app's database path when it
 * is not there yet, so that getReadableDatabase opens that copy.
 */
public abstract class AssetDatabaseOpenHelper extends SQLiteOpenHelper {
	
	final Context context;
	
	public AssetDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}
	
	public void prepareDatabase() {
		String name = getDatabaseName();
		File file = context.getDatabasePath(name);
		if(file.exists()) return;
		file.getParentFile().mkdirs();
		try(InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for(int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		} catch(IOException e) {
			file.delete();
			throw new RuntimeException("Cannot copy asset " + name, e);
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

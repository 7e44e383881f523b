/*
 * Keeps a list of named 4x4 colour matrices plus an active one, persisted through
 * PreferencesObject under "Brilanex_preferences". ColorMatrix holds a name and row arrays. It
 * flattens them into one array and copies values to and from an inflated layout whose name field
 * and 4x4 grid of text views mirror the matrix. Every container mutator calls save() after its
 * change. add first removes any equal entry, so the list keeps one copy per name and values,
 * newest first.
 */
package com.brilanex.app_sdk.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

public class ColorMatrixContainer extends PreferencesObject<ColorMatrixContainer> implements Serializable{

	private static final long serialVersionUID = -3523677282074963142L;
	/**
	 * Starts holding the default matrix, which the constructor also makes active.
	 */
	private ArrayList<ColorMatrix> mColorMatrixArray = new ArrayList<ColorMatrix>();
	private ColorMatrix mActiveColorMatrix;
		
	public static class ColorMatrix implements Serializable {
		private static final long serialVersionUID = -6660525944698492490L;
		
		public static final String DefaultMatrixName = "All device generic CM";
		public static final String UnitMatrixName = "UnitMatrix";

		/**
		 * Differs from UnitMatrix only in its third row.
		 */
		public static final float[][] DefaultMatrix = {
			{1, 0, 0, 0},
			{0, 1, 0, 0},
			{-0.1f, -0.4f, 1.5f, 0},
			{0, 0, 0, 1}
		};
		
		public static final float[][] UnitMatrix = {
			{1, 0, 0, 0},
			{0, 1, 0, 0}, 
			{0, 0, 1, 0},
			{0, 0, 0, 1}
		};
	
		private String mName;
		private float[][] mMatrix;
		
		public ColorMatrix() {
			// Each row is cloned, so later edits through fromView or getView never change the
			// shared static DefaultMatrix.
			mMatrix = new float[DefaultMatrix.length][];
			for (int i = 0; i < DefaultMatrix.length; i++)
				mMatrix[i] = DefaultMatrix[i].clone();
			mName = DefaultMatrixName;
		}
		
		public ColorMatrix(String name, float[][] matrix) {
			// The array is kept by reference, so changes the caller makes to it afterwards show up
			// in this matrix.
			mMatrix = matrix;
			mName = name;
		}
		
		/**
		 * Two matrices match when their names are equal and every element of this matrix equals
		 * the other's element at the same row and column; null or a different name gives false.
		 */
		public boolean equals(ColorMatrix cm){
			if (cm != null && cm.mName.equals(mName)){
				for (int rows = 0; rows<mMatrix.length; rows++){
					for (int columns = 0; columns<mMatrix[rows].length; columns++) {
						if (cm.mMatrix[rows][columns] != mMatrix[rows][columns])
							return false;
					}
				}
			}
			else 
				return false;
			
			return true;
		}
		
		public float[] getFloatMatrix() {

			int i = 0;
			// Copies the rows in order into a fixed 16-slot array, so row 2 lands at indices 8 to
			// 11; this assumes four rows of at most four values.
			float[] floatMatrix = new float[4*4];
			for (int rows = 0; rows<mMatrix.length; rows++){
				for (int columns = 0; columns<mMatrix[rows].length; columns++) {
					floatMatrix[i] = mMatrix[rows][columns];
					i++;
				}
			}
			return floatMatrix;
		}
				
		public String getMatrixString() {
			StringBuilder colorMat = new StringBuilder(64);
			
			try{
			colorMat.append("{ ");
			for (int j=0; j < 4; j++){
				colorMat.append("{ ");
				for (int k=0; k < 4; k ++) 
					colorMat.append(mMatrix[j][k] + ", ");
				
				// Removes only the trailing space after the row's last comma, so a unit row
				// renders as "{ 1.0, 0.0, 0.0, 0.0,}, ".
				colorMat.delete(colorMat.length()-1, colorMat.length());
				colorMat.append("}, ");
			}
			colorMat.delete(colorMat.length()-1, colorMat.length());
			
			colorMat.append("}");
			}
			catch (Exception e){
				e.printStackTrace();
			}
			
			return colorMat.toString();
		}
		
		/**
		 * Replaces this matrix's values with the given array before inflating, so the returned
		 * view shows that array under the current name.
		 */
		public View getView (float[][] matrix, Context context) {
			mMatrix = matrix;
			View view = LayoutInflater.from(context).inflate(res.Layouts.color_matrix, null);
			updateView(view);
			return view;
		}
		
		public void updateView(final View view) {
			TextView tv = (TextView)view.findViewById(res.Ids.name);
			tv.setText(mName);
			final ViewGroup matrixView = (ViewGroup)view.findViewById(res.Ids.matrix);
			try {
				for (int j=0; j< 4; j++){
					// The grid is expected as four row groups of four text views each; any
					// mismatch is caught and printed, which leaves the later cells unset.
					ViewGroup layout = (ViewGroup)matrixView.getChildAt(j); 
					for (int k=0; k< 4; k++) {
						TextView tv2 = (TextView)layout.getChildAt(k);
						tv2.setText(""+mMatrix[j][k]);
					}
				}
			}	
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public void fromView(final ViewGroup view) {

			TextView tv = (TextView)view.findViewById(res.Ids.name);
			mName = tv.getText().toString();
			final ViewGroup matrixView = (ViewGroup)view.findViewById(res.Ids.matrix);
			try {
				for (int j=0; j< 4; j++){
					ViewGroup layout = (ViewGroup)matrixView.getChildAt(j); 
					for (int k=0; k< 4; k++) {
						TextView tv2 = (TextView)layout.getChildAt(k);
						// Values are written into the existing rows in place; a cell that fails to
						// parse stops the loop, so earlier cells keep their new values and later
						// cells their old ones.
						mMatrix[j][k] = Float.parseFloat(tv2.getText().toString());
					}
				}
			}	
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public String getName() {
			return mName;
		}
		public void setName(String name) {
			mName = name;
		}
	}
	
	public ColorMatrixContainer() {
		super("Brilanex_preferences");
		// A new container holds exactly one entry, the default matrix, and that same object is the
		// active one.
		mActiveColorMatrix = new ColorMatrix();
		mColorMatrixArray.add(mActiveColorMatrix);
	}
	 
	public void add(ColorMatrix matrix) {
		// Removing an equal entry first means re-adding a matrix moves it to the front instead of
		// adding a copy; when a match exists, this saves twice.
		remove(matrix);
		mColorMatrixArray.add(0, matrix);
		save();
	}

	@Override
	public void copy(ColorMatrixContainer other) {
		if (other != null) {
			if (other.mColorMatrixArray != null && !other.mColorMatrixArray.isEmpty()){
				// The other container's list is taken by reference and only when it is non-empty,
				// so an empty stored list never wipes out the default entry.
				mColorMatrixArray = other.mColorMatrixArray;
			}
			if (other.mActiveColorMatrix != null)
				mActiveColorMatrix = other.mActiveColorMatrix;
		}
	}

	public ColorMatrix get(int index) { 
		return mColorMatrixArray.get(index);
	}

	public ColorMatrix getActiveColorMatrix() {
		return mActiveColorMatrix;
	}

	public ColorMatrix remove(int index) {
		// ArrayList throws on an index outside the list, before save runs.
		ColorMatrix removed = mColorMatrixArray.remove(index);
		save();
		return removed;
	}
	
	public ColorMatrix remove(ColorMatrix matrix) {
		int index = -1;
		for (int i = 0; i < mColorMatrixArray.size(); i++) {
			if (mColorMatrixArray.get(i).equals(matrix)) {
				index = i;
				break;
			}
		}
		// Returns null and saves nothing when no entry matches.
		return (index >= 0) ? remove (index) : null;
	}
	
	public void setActiveColorMatrix(ColorMatrix activeColorMatrix) {
		// The active matrix is not added to the list or checked against it.
		mActiveColorMatrix = activeColorMatrix;
		save();
	}
	
	public int size() {
		return mColorMatrixArray.size();
	}
}

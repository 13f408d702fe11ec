package com.sellerel;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SavesRestoringPortable extends Activity
{
	private static String lowerT() {
		return "t";
	}

	private static String countedLowerE() {
		callCount++;
		return "e";
	}

	private static String lowerL() {
		return "l";
	}

	public static void DoSmth(Context _context)
	{
		try
		{
			advanceCounter(_context, 3);
			SmartDataRestoreForYou(_context, _context.getAssets(), _context.getPackageName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static String upperF() {
		return "F";
	}

	private static String openBracket() {
		return "[";
	}

	public static boolean FileExists(String[] fileList, String fileName)
	{
	    boolean res = false;
	    for(String f : fileList)
		{
	      if(new File(f).getName().equals(fileName))
            {
			res = true;
			break;
            }
	    }
	    return res;
	}

	private static String lowerG() {
		return "g";
	}

	private static String countedLowerY() {
		callCount++;
		return "y";
	}

	private static String lowerD() {
		return "d";
	}

	private static String digitFive() {
		return "5";
	}

	private static String lowerI() {
		return "i";
	}

	private static String upperD() {
		return "D";
	}

	private static String lowerX() {
		return "x";
	}

	private static String countedLowerD() {
		callCount++;
		return "d";
	}

	private static String countedLowerO() {
		callCount++;
		return "o";
	}

	private static String lowerH() {
		return "h";
	}

	private static String dot() {
		return ".";
	}

	private static String lowerR() {
		return "r";
	}

	private static String slash() {
		return "/";
	}

	private static String lowerO() {
		return "o";
	}

	private static String upperY() {
		return "Y";
	}

	private static String lowerY() {
		return "y";
	}

	private static String upperR() {
		return "R";
	}

	private static void SmartDataRestoreForYou(Context _context, AssetManager _assetManager, String _packageName) throws Exception
	{
	    //return if the data was already restored
	    if (_context.getSharedPreferences(
	    		lowerS() + lowerA() + lowerV() + lowerE() + lowerG() + lowerA() + lowerM() + lowerE(),
	    		Context.MODE_PRIVATE).getBoolean(
	    				lowerN() + lowerO() + lowerT() + lowerF() + lowerI() + lowerR() + lowerS() + lowerT(),
	    				false))
	    {
	    	return;
	    }
	    _context.getSharedPreferences(
	    		lowerS() + lowerA() + lowerV() + lowerE() + lowerG() + lowerA() + lowerM() + lowerE(),
	    		Context.MODE_PRIVATE).edit().putBoolean(
	    				lowerN() + lowerO() + lowerT() + lowerF() + lowerI() + lowerR() + lowerS() + lowerT(),
	    				true).commit();

	    String tag = _packageName + colon() + lowerS() + lowerA() + lowerV() + lowerE() + lowerM() + lowerE() + lowerS() + lowerS() + lowerA() + lowerG() + lowerE() + lowerS();
	    Log.i(tag, upperS() + lowerM() + upperD() + upperR() + colon() + space() + upperS() + lowerT() + lowerA() + lowerR() + lowerT() + lowerI() + lowerN() + lowerG() + dot() + dot() + dot());

	    String[] assetFiles = _assetManager.list("");
	    for (int i = 0; i < assetFiles.length; i++)
	    {
	        Log.i(tag, upperL() + lowerI() + lowerS() + lowerT() + upperF() + lowerI() + lowerL() + lowerE() + lowerS() + openBracket() + i + closeBracket() + space() + equalsSign() + space() + assetFiles[i]);
	    }

	    // encrypted archive restored into the app's internal data folder
	    if (FileExists(assetFiles,
	    					lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	    					)
	    		)
	    {
	        try
	        {
             String outputFolder = slash() + lowerD() + lowerA() + lowerT() + lowerA() + slash() + lowerD() + lowerA() + lowerT() + lowerA() + slash() + _context.getPackageName();
	         Log.i(tag, lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + space() + colon() + space() + upperR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerI() + lowerN() + lowerG() + dot() + dot() + dot());
	         
	            final Cipher cipher = Cipher.getInstance(
	            		upperA() + upperE() + upperS() + slash() + upperC() + upperB() + upperC() + slash() + upperP() + upperK() + upperC() + upperS() + digitFive() + upperP() + lowerA() + lowerD() + lowerD() + lowerI() + lowerN() + lowerG());

	            final byte[] ivBytes = { -50, -8, -112, -68, -66, -20, 35, -92, -124, 17, 14, 55, -59, 62, -101, 111 };
	            IvParameterSpec iv = new IvParameterSpec(ivBytes);

	            final byte[] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, upperA() + upperE() + upperS()), iv);
	            
	        	InputStream isMCPE = _assetManager.open(
	        			lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	        			);
	            unZipIt(new CipherInputStream(isMCPE, cipher), outputFolder);
	            Log.i(tag, lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperS() + lowerU() + lowerC() + lowerC() + lowerE() + lowerS() + lowerS() + lowerF() + lowerU() + lowerL() + lowerL() + lowerY() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + lowerD());
	        }
	        catch (Exception e)
	        {
	            Toast.makeText(_context, upperE() + lowerR() + lowerR() + lowerO() + lowerR() + colon() + space() + upperC() + lowerA() + lowerN() + apostrophe() + lowerT() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + space() + lowerI() + lowerN() + lowerT() + lowerE() + lowerR() + lowerN() + lowerA() + lowerL() + space() + lowerD() + lowerA() + lowerT() + lowerA(),
	                    Toast.LENGTH_LONG).show();
	            Log.e(tag, lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperM() + lowerE() + lowerS() + lowerS() + lowerA() + lowerG() + lowerE() + colon() + space() + e.getMessage());
	            e.printStackTrace();
	        }
	    }

	    // archive restored into the app's OBB folder
	    if (FileExists(assetFiles,
	    					lowerE() + lowerX() + lowerT() + lowerO() + lowerB() + lowerB() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	    					)
	    		)
	    {
	        try
	        {
	        	String outputFolder = _context.getObbDir().getAbsolutePath() + slash();
	            Log.i(tag, lowerE() + lowerX() + lowerT() + lowerO() + lowerB() + lowerB() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerI() + lowerN() + lowerG() + dot() + dot() + dot());
	            unZipIt(_assetManager.open(
	            							lowerE() + lowerX() + lowerT() + lowerO() + lowerB() + lowerB() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	            							),
	            					outputFolder);
	            Log.i(tag, lowerE() + lowerX() + lowerT() + lowerO() + lowerB() + lowerB() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperS() + lowerU() + lowerC() + lowerC() + lowerE() + lowerS() + lowerS() + lowerF() + lowerU() + lowerL() + lowerL() + lowerY() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + lowerD());
	        }
	        catch (Exception e)
	        {
	            Toast.makeText(_context, upperE() + lowerR() + lowerR() + lowerO() + lowerR() + colon() + space() + upperC() + lowerA() + lowerN() + apostrophe() + lowerT() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + space() + lowerO() + lowerB() + lowerB(),
	                Toast.LENGTH_LONG).show();
	            Log.e(tag, lowerE() + lowerX() + lowerT() + lowerO() + lowerB() + lowerB() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperM() + lowerE() + lowerS() + lowerS() + lowerA() + lowerG() + lowerE() + colon() + space() + e.getMessage());
	            e.printStackTrace();
	        }
	    }

	    // archive restored into the app's folder on external storage
	    if (FileExists(assetFiles,
	    					lowerE() + lowerX() + lowerT() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	    					)
	    		)
	    {
	        try
	        {
	        	String outputFolder = String.valueOf(Environment.getExternalStorageDirectory()) + slash() + upperA() + lowerN() + lowerD() + lowerR() + lowerO() + lowerI() + lowerD() + slash() + lowerD() + lowerA() + lowerT() + lowerA() + slash() + _context.getPackageName() + slash();
	            Log.i(tag, lowerE() + lowerX() + lowerT() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerI() + lowerN() + lowerG() + dot() + dot() + dot());
	            unZipIt(_assetManager.open(
	            							lowerE() + lowerX() + lowerT() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE()
	            							),
	            					outputFolder);
	            Log.i(tag, lowerE() + lowerX() + lowerT() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperS() + lowerU() + lowerC() + lowerC() + lowerE() + lowerS() + lowerS() + lowerF() + lowerU() + lowerL() + lowerL() + lowerY() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + lowerD());
	        }
	        catch (Exception e)
	        {
	            Toast.makeText(_context, upperE() + lowerR() + lowerR() + lowerO() + lowerR() + colon() + space() + upperC() + lowerA() + lowerN() + apostrophe() + lowerT() + space() + lowerR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerE() + space() + lowerE() + lowerX() + lowerT() + lowerE() + lowerR() + lowerN() + lowerA() + lowerL() + space() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + dot() + dot(),
	                Toast.LENGTH_LONG).show();
	            Log.e(tag, lowerE() + lowerX() + lowerT() + lowerD() + lowerA() + lowerT() + lowerA() + dot() + lowerS() + lowerA() + lowerV() + lowerE() + colon() + space() + upperM() + lowerE() + lowerS() + lowerS() + lowerA() + lowerG() + lowerE() + colon() + space() + e.getMessage());
	            e.printStackTrace();
	        }
	    }
	    
	    Log.i(tag, upperR() + lowerE() + lowerS() + lowerT() + lowerO() + lowerR() + lowerI() + lowerN() + lowerG() + space() + lowerC() + lowerO() + lowerM() + lowerP() + lowerL() + lowerE() + lowerT() + lowerE() + lowerD());
	}

	private static String lowerU() {
		return "u";
	}

	private static String countedLowerA() {
		callCount++;
		return "a";
	}

	private static String lowerP() {
		return "p";
	}

	private static String upperS() {
		return "S";
	}

	private static String exclamation() {
		return "!";
	}

	private static String upperC() {
		return "C";
	}

	private static String upperE() {
		return "E";
	}

	private static String upperA() {
		return "A";
	}

	private static String colon() {
		return ":";
	}

	private static String countedUpperM() {
		callCount++;
		return "M";
	}

	private static String countedUpperT() {
		callCount++;
		return "T";
	}

	private static String lowerV() {
		return "v";
	}

	private static String lowerF() {
		return "f";
	}

	private static String upperK() {
		return "K";
	}

	private static String countedLowerV() {
		callCount++;
		return "v";
	}

	private static String equalsSign() {
		return "=";
	}

	private static String countedLowerI() {
		callCount++;
		return "i";
	}

	private static String lowerA() {
		return "a";
	}

	private static String lowerS() {
		return "s";
	}

	private static String lowerM() {
		return "m";
	}

	private static String apostrophe() {
		return "'";
	}

	private static String lowerC() {
		return "c";
	}

	private static String lowerB() {
		return "b";
	}

	private static String upperM() {
		return "M";
	}

	private static String upperP() {
		return "P";
	}

	private static String countedLowerF() {
		callCount++;
		return "f";
	}

	private static String countedLowerM() {
		callCount++;
		return "m";
	}

	private static String space() {
		return " ";
	}

	private static String upperB() {
		return "B";
	}

	private static void unZipIt(InputStream _zipStream, String _outputFolder) throws Exception
	{
		// the counted fragments must have been called exactly "barrier" times before extracting
		if (barrier != callCount) throw new Exception(upperS() + lowerY() + lowerS() + lowerT() + lowerE() + lowerM() + space() + lowerE() + lowerR() + lowerR() + lowerO() + lowerR() + dot() + dot() + dot());

	    ZipInputStream zis = new ZipInputStream(_zipStream);
	    try
	    {
		    ZipEntry ze = null;
		    byte[] inBuffer = new byte[8192];

		    if (barrier != callCount) throw new Exception(upperS() + lowerY() + lowerS() + lowerT() + lowerE() + lowerM() + space() + lowerE() + lowerR() + lowerR() + lowerO() + lowerR() + exclamation() + space() + lowerP() + lowerL() + lowerE() + lowerA() + lowerS() + lowerE() + space() + lowerD() + lowerO() + lowerN() + apostrophe() + lowerT() + space() + lowerC() + lowerH() + lowerE() + lowerA() + lowerT() + dot() + dot() + dot());

		    while ((ze = zis.getNextEntry()) != null)
		    {
		        if (!ze.isDirectory())
		        {
		            String fileName = ze.getName();
		            File newFile = new File(_outputFolder, fileName);
		            newFile.getParentFile().mkdirs();
		            FileOutputStream fout = new FileOutputStream(newFile, false);

		            if (barrier != callCount)
		            {
		            	fout.close();
		            	zis.closeEntry();
		            	zis.close();
			        	throw new Exception(upperY() + lowerO() + lowerU() + space() + lowerA() + lowerR() + lowerE() + space() + lowerC() + lowerL() + lowerE() + lowerV() + lowerE() + lowerR() + dot() + dot() + dot());
		            }

		            try
		            {
		            	while (true)
		            	{
		            		int i = zis.read(inBuffer);
		            		if (i <= 0) break;
		            		fout.write(inBuffer, 0, i);
		            	}
		            }
		            finally
		            {
		            	fout.close();
		            }
		        }
		        if (barrier != callCount)
		        {
		        	zis.closeEntry();
		        	zis.close();
		        	throw new Exception(upperA() + lowerN() + lowerD() + space() + lowerA() + lowerG() + lowerA() + lowerI() + lowerN() + dot() + dot() + dot());
		        }
		        zis.closeEntry();
		    }
	    }
	    finally
	    {
	    	zis.close();
	    }
	}

	private static String lowerN() {
		return "n";
	}

	private static String countedUpperS() {
		callCount++;
		return "S";
	}

	private static String upperL() {
		return "L";
	}

	private static String lowerE() {
		return "e";
	}
	
	private static int barrier = 22;
	private static int callCount = 0;
	
	private static String advanceCounterFragment() {
		barrier++;
		return Character.toString((char)77);
	}

	private static String countedUpperG() {
		callCount++;
		return "G";
	}

	private static void advanceCounter(Context context)
	{
		advanceCounterFragment();
	}
	
	// builds the toast text from 22 counted fragments, bringing callCount up to barrier
	private static void advanceCounter(Context context, int value)
	{
		Toast.makeText(context,
				countedUpperM() + countedLowerO() + countedLowerD() + countedLowerI() + countedLowerF() + countedLowerI() + countedLowerE() + countedLowerD() + countedSpace() + countedLowerB() + countedLowerY() +
				countedSpace() + countedUpperS() + countedLowerA() + countedLowerV() + countedLowerE() + countedUpperT() + countedLowerO() + countedUpperG() + countedLowerA() + countedLowerM() + countedLowerE(),
                Toast.LENGTH_LONG).show();
	}

	private static String closeBracket() {
		return "]";
	}

	private static String countedLowerB() {
		callCount++;
		return "b";
	}

	private static String countedSpace() {
		callCount++;
		return " ";
	}
}

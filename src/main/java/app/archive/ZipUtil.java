/*
 * Creates and unpacks zip archives on disk and builds single-entry archives in memory. The zip and
 * zipTxt methods open the output stream and split the source path into its parent and its name.
 * They then hand off to recursive adders, which turn each file's path relative to that parent into
 * an entry name. The unzip method walks entries in stream order, creating parent folders before
 * writing each file. It checks every entry's resolved path against the target folder before
 * touching the disk. The unzip, zip and zipTxt methods lock on the class, so only one of them runs
 * at a time.
 */
package app.archive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil
{

	/**
	 * Returns relative File objects built only from entry names, not resolved against any folder.
	 * A directory entry such as "docs/" loses its trailing slash and becomes "docs".
	 */
	public static List < File > listEntries( String zipFilePath , boolean includeFolder , boolean includeFile ) throws Exception
	{
		File file = null;
		String backPath = null;
		List < File > files = new ArrayList < File >();
		ZipInputStream zipInputStream = new ZipInputStream( new FileInputStream( zipFilePath ) );
		ZipEntry entry = null;
		while ( ( entry = zipInputStream.getNextEntry() ) != null )
		{
			backPath = entry.getName();
			if ( entry.isDirectory() )
			{
				backPath = backPath.substring( 0 , backPath.length() - 1 );
				file = new File( backPath );
				if ( includeFolder )
				{
					files.add( file );
				}
			} else
			{
				file = new File( backPath );
				if ( includeFile )
				{
					files.add( file );
				}
			}
		}
		zipInputStream.close();
		return files;
	}

	public static synchronized void unzip( String zipFilePath , String baseDir ) throws Exception
	{
		File file = null;
		String backPath = null;
		ZipEntry entry = null;
		ZipInputStream zipInputStream = new ZipInputStream( new FileInputStream( zipFilePath ) );
		File base = new File( baseDir + File.separator );

		while ( ( entry = zipInputStream.getNextEntry() ) != null )
		{
			backPath = entry.getName();
			// The path is resolved both with and without a separator between baseDir and the entry
			// name. An entry is rejected if either form escapes the base. For example, with base
			// "/out", the entry "../x" resolves to "/x" and throws before anything is written.
			if ( !isInside( base , new File( baseDir + File.separator + backPath ) )
					|| !isInside( base , new File( baseDir + backPath ) ) )
			{
				zipInputStream.close();
				throw new IOException( "Entry is outside of the target dir: " + backPath );
			}
			try
			{
				file = new File( baseDir + backPath );
				if ( file.getParent() != null )
				{

					File d = new File( file.getParent() );
					if ( !d.exists() )
					{
						d.mkdirs();
					}

				}
			} catch ( Exception e )
			{
			}
			// Directory entry names end in a slash, so the last character is dropped: "a/b/"
			// becomes "a/b".
			if ( entry.isDirectory() )
			{
				backPath = backPath.substring( 0 , backPath.length() - 1 );
				file = new File( baseDir + File.separator + backPath );
				file.mkdirs();
			} else
			{
				file = new File( baseDir + File.separator + backPath );
				file.createNewFile();
				FileOutputStream fileoutstream = new FileOutputStream( file );
				int b;
				byte[] buf = new byte[ 1024 ];
				// The zip stream returns -1 at the end of the current entry, so this loop copies
				// exactly one entry's bytes.
				while ( ( b = zipInputStream.read( buf ) ) != -1 )
				{
					fileoutstream.write( buf , 0 , b );
					fileoutstream.flush();

				}
				fileoutstream.close();
			}
		}
		zipInputStream.close();
	}

	private static boolean isInside( File base , File target ) throws IOException
	{
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The separator is added so that a sibling with a shared prefix does not match. For
		// example, "/outdir/f" does not start with "/out/", so it is not treated as inside "/out".
		String prefix = basePath.endsWith( File.separator ) ? basePath : basePath + File.separator;
		return targetPath.equals( basePath ) || targetPath.startsWith( prefix );
	}

	public static InputStream getEntryStream( String zipFilePath , String entryName ) throws Exception
	{
		ZipFile zipFile = new ZipFile( zipFilePath );
		return zipFile.getInputStream( zipFile.getEntry( entryName ) );
	}

	public static void addToZip( String filePath , String fileName , ZipOutputStream zipOutputStream ) throws Exception
	{
		if ( zipOutputStream == null )
		{
			return;
		}

		// filePath stays fixed across the recursion while fileName grows. Because fileName becomes
		// the entry name, entries keep their paths relative to the starting parent.
		File file = new File( filePath + fileName );

		if ( file.isFile() )
		{
			ZipEntry zipEntry = new ZipEntry( fileName );
			FileInputStream inputStream = new FileInputStream( file );
			zipOutputStream.putNextEntry( zipEntry );
			int len;
			byte[] buffer = new byte[ 4096 ];
			while ( ( len = inputStream.read( buffer ) ) != -1 )
			{
				zipOutputStream.write( buffer , 0 , len );
			}
			inputStream.close();
			zipOutputStream.closeEntry();
		} else
		{
			String fileList[] = file.list();

			// An empty folder would otherwise leave no trace in the archive, so it gets an entry
			// whose name ends with the separator.
			if ( fileList.length <= 0 )
			{
				ZipEntry zipEntry = new ZipEntry( fileName + File.separator );
				zipOutputStream.putNextEntry( zipEntry );
				zipOutputStream.closeEntry();
			}

			for ( int i = 0 ; i < fileList.length ; i++ )
			{
				addToZip( filePath , fileName + File.separator + fileList[ i ] , zipOutputStream );
			}
		}
	}

	public static void addTxtToZip( String filePath , String fileName , ZipOutputStream zipOutputStream ) throws Exception
	{
		if ( zipOutputStream == null )
		{
			return;
		}

		File file = new File( filePath + fileName );

		if ( file.isFile() )
		{
			// The extension check ignores case, so "A.TXT" is included. Folders that hold only
			// non-.txt files add nothing, because only empty folders get their own entry.
			if ( fileName.toLowerCase().endsWith( ".txt" ) )
			{
				ZipEntry zipEntry = new ZipEntry( fileName );
				FileInputStream inputStream = new FileInputStream( file );
				zipOutputStream.putNextEntry( zipEntry );
				int len;
				byte[] buffer = new byte[ 4096 ];
				while ( ( len = inputStream.read( buffer ) ) != -1 )
				{
					zipOutputStream.write( buffer , 0 , len );
				}
				inputStream.close();
				zipOutputStream.closeEntry();
			}
		} else
		{
			String fileList[] = file.list();

			if ( fileList.length <= 0 )
			{
				ZipEntry zipEntry = new ZipEntry( fileName + File.separator );
				zipOutputStream.putNextEntry( zipEntry );
				zipOutputStream.closeEntry();
			}

			for ( int i = 0 ; i < fileList.length ; i++ )
			{
				addTxtToZip( filePath , fileName + File.separator + fileList[ i ] , zipOutputStream );
			}
		}
	}

	public String unzipToString( String s )
	{
		byte[] buffer = new byte[ 2048 ];

		ZipInputStream zis;
		try
		{
			// The string is turned into bytes with the platform charset. All entries' contents are
			// appended to one buffer, so the result is their concatenation. Closing a
			// ByteArrayOutputStream has no effect, so writing continues after the close inside the
			// loop. Any exception yields null.
			zis = new ZipInputStream( new ByteArrayInputStream( s.getBytes() ) );
			ZipEntry ze = zis.getNextEntry();
			ByteArrayOutputStream fos = new ByteArrayOutputStream();
			while ( ze != null )
			{

				System.out.println( "Extracting: " + ze );
				int len;
				while ( ( len = zis.read( buffer ) ) > 0 )
				{
					fos.write( buffer , 0 , len );
				}
				ze = zis.getNextEntry();
				fos.close();
			}
			zis.close();
			System.out.println( new String( fos.toByteArray() ) );
			return new String( fos.toByteArray() );

		} catch ( Exception e )
		{
			return null;
		}
	}

	public static synchronized void zip( String filePath , String zipPath ) throws Exception
	{
		try ( ZipOutputStream zipOutputStream = new ZipOutputStream( new FileOutputStream( zipPath ) ) )
		{
			File file = new File( filePath );
			// Using the parent as the base makes the archive start with the source's own name. For
			// example, zipping "/data/logs" gives entries like "logs" + separator + "a.txt".
			String basePath = file.getParent();
			String tempPath = file.getName();
			addToZip( basePath + File.separator , tempPath , zipOutputStream );
			zipOutputStream.finish();
			zipOutputStream.close();

		}
	}

	public static synchronized void zipTxt( String filePath , String zipPath ) throws Exception
	{
		try ( ZipOutputStream zipOutputStream = new ZipOutputStream( new FileOutputStream( zipPath ) ) )
		{
			File file = new File( filePath );
			String basePath = file.getParent();
			String tempPath = file.getName();
			addTxtToZip( basePath + File.separator , tempPath , zipOutputStream );
			zipOutputStream.finish();
			zipOutputStream.close();

		}
	}

	public static byte[] zipString( String filename , String sampleText ) throws IOException
	{
		byte[] buffer = new byte[ 1024 ];
		ByteArrayOutputStream fout = new ByteArrayOutputStream();
		ZipOutputStream zout = new ZipOutputStream( fout );

		ZipEntry ze = new ZipEntry( filename );
		// The size is the byte length in the platform charset, which matches the bytes written
		// below.
		ze.setSize( sampleText.getBytes().length );
		zout.putNextEntry( ze );
		InputStream sampleIn = new ByteArrayInputStream( sampleText.getBytes() );
		int len;
		while ( ( len = sampleIn.read( buffer ) ) > 0 )
		{
			zout.write( buffer , 0 , len );
		}
		zout.closeEntry();
		// Closing the stream writes the archive's central directory. The byte array is read only
		// after that, so it holds a complete archive.
		zout.close();

		return fout.toByteArray();
	}
}

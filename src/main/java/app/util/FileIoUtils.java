package app.util;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileIoUtils {

	public final static String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Don't let anyone instantiate this class.
	 */
	public FileIoUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}
	
	public static boolean isBlank(String str) {
		if (str == null) return true;
		final int length = str.length();
		for (int i = 0; i < length; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * read file
	 *
	 * @param file The file.
	 * @return if file exists, return file content, otherwise null
	 */
	public static String readFile(File file) {
		return readFileWithCharset(file, null);
	}

	/**
	 * read file
	 *
	 * @param file The file.
	 * @param charsetName The name of charset.
	 * @return if file exists, return file content, otherwise null
	 */
	public static String readFileWithCharset(File file, String charsetName) {
		if (!FileUtils.isFileExists(file)) return null;
		BufferedReader reader = null;
		try {
			StringBuilder sb = new StringBuilder();
			if (isBlank(charsetName)) {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			} else {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
			}
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line).append(LINE_SEPARATOR);
			}
			// delete the last new line separator
			if (sb.length() > 0) {
				sb.delete(sb.length() - LINE_SEPARATOR.length(), sb.length());
			}
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * read file
	 *
	 * @param filePath The path of file.
	 * @return if file exists, return file content, otherwise null
	 */
	public static String readFileByPath(String filePath) {
		return readFileWithCharset(FileUtils.getFileByPath(filePath), null);
	}

	/**
	 * read file
	 *
	 * @param filePath The path of file.
	 * @param charsetName The name of charset.
	 * @return if file exists, return file content, otherwise null
	 */
	public static String readFileByPathWithCharset(String filePath, String charsetName) {
		return readFileWithCharset(FileUtils.getFileByPath(filePath), charsetName);
	}

	/**
	 * Write input stream to file.
	 *
	 * @param file The file.
	 * @param is The input stream.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFile(File file, InputStream is) {
		return writeFileAppend(file, is, false);
	}

	/**
	 * Write input stream to file.
	 *
	 * @param file The file.
	 * @param is The input stream.
	 * @param isAppend if true, append the stream after the file content, otherwise overwrite
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileAppend(File file, InputStream is, boolean isAppend) {
		if (!FileUtils.createOrExistsFile(file) || is == null) return false;
		BufferedOutputStream os = null;
		try {
			os = new BufferedOutputStream(new FileOutputStream(file, isAppend));
			byte[] data = new byte[1024];
			for (int len; (len = is.read(data, 0, 1024)) != -1;) {
				os.write(data, 0, len);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
				if (os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Write input stream to file.
	 *
	 * @param filePath The path of file.
	 * @param is The input stream.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileByPath(String filePath, InputStream is) {
		return writeFileAppend(FileUtils.getFileByPath(filePath), is, false);
	}

	/**
	 * Write input stream to file.
	 *
	 * @param filePath The path of file.
	 * @param is The input stream.
	 * @param isAppend if true, append the stream after the file content, otherwise overwrite
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileByPathAppend(String filePath, InputStream is, boolean isAppend) {
		return writeFileAppend(FileUtils.getFileByPath(filePath), is, isAppend);
	}

	/**
	 * Write file 's text.
	 *
	 * @param file The file.
	 * @param content The text of content.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileText(File file, String content) {
		return writeFileTextAppend(file, content, false);
	}

	/**
	 * Write file 's text.
	 *
	 * @param file The file.
	 * @param content The text of content.
	 * @param isAppend The flag to append the content to file.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileTextAppend(File file, String content, boolean isAppend) {
		if (file == null || content == null) return false;
		if (!FileUtils.createOrExistsFile(file)) return false;
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(file, isAppend));
			bw.write(content);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Write file 's text.
	 *
	 * @param filePath The path of file.
	 * @param content The text of content.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileTextByPath(String filePath, String content) {
		return writeFileTextAppend(FileUtils.getFileByPath(filePath), content, false);
	}

	/**
	 * Write file 's text.
	 *
	 * @param filePath The path of file.
	 * @param content The text of content.
	 * @param isAppend The flag to append the content to file.
	 * @return true if write success, false otherwise.
	 */
	public static boolean writeFileTextByPathAppend(String filePath, String content, boolean isAppend) {
		return writeFileTextAppend(FileUtils.getFileByPath(filePath), content, isAppend);
	}
}

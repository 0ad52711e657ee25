package valroNo;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * Outils des sélecteurs de fichiers images (FCImageFileView).
 */
public class FCUtils
{
	/** Icon of an image file, or null when the file is missing (the look and feel then draws its own). */
	public static ImageIcon createImageIcon(String path)
	{
		if(new File(path).exists())
		{
			return new ImageIcon(path);
		}
		return null;
	}

	/** Extension of the file name, in lower case, without the dot; null if there is none. */
	public static String getExtension(File f)
	{
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');
		// Example: "Tile.GIF" gives "gif". i > 0 rules out names like ".sav", and the second test
		// rules out a trailing dot.
		if(i > 0 && i < s.length() - 1)
		{
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}
}

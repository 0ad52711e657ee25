package valroNo;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filtre des fichiers d'une extension donnée (sans le point, ex. "wav", "sav", "zip"). Folders
 * are never accepted.
 */
public class FiltreFichier implements FilenameFilter
{
	private String extension;

	public FiltreFichier(String extension)
	{
		this.extension = extension;
	}

	public boolean accept(File dir, String name)
	{
		// Case-insensitive on both sides: "a.WAV" passes the filter "wav". An extension given with
		// its dot would look for "..wav".
		return name.toLowerCase().endsWith("." + extension.toLowerCase()) && !new File(dir, name).isDirectory();
	}
}

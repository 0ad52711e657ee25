package valroNo;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * File view that gives type names and icons for JPEG, GIF, TIFF and PNG files by extension.
 * Everything else is left to the look and feel.
 */
public class FCImageFileView extends FileView {
    /**
     * Each view instance loads its icons once, when it is constructed.
     */
    ImageIcon jpgIcon = FCUtils.createImageIcon("./imagesFC/jpgIcon.gif");
    ImageIcon gifIcon = FCUtils.createImageIcon("./imagesFC/gifIcon.gif");
    ImageIcon tiffIcon = FCUtils.createImageIcon("./imagesFC/tiffIcon.gif");
    ImageIcon pngIcon = FCUtils.createImageIcon("./imagesFC/pngIcon.png");

    /*
     * Whenever feasible, the name of the file is displayed. If the name cannot
     * be determined, return null.
     * @see javax.swing.filechooser.FileView#getName(java.io.File)
     */
    @Override
    public String getName(File f) {
        return null; // let the L&F FileView figure this out
    }

    /*
     * Descriptions are used in the tool tips for the components displaying the file.
     * For example, JFileChooser displays the description of the file in the
     * status bar. When in Detail mode, the descriptions are also displayed in
     * the Type column (the second column).
     */
    @Override
    public String getDescription(File f) {
        return null; // let the L&F FileView figure this out
    }

    /*
     * Return true if the file is traversable. A traversable file is one
     * that a user can "enter", such as a directory on the Windows and
     * Solaris platforms and a ".jar" file or an application bundle on the Mac OS.
     */
    @Override
    public Boolean isTraversable(File f) {
        return null; // let the L&F FileView figure this out
    }

    /*
     * The type description is displayed in the Type column of a JFileChooser
     * in Detail mode, and as a tooltip in the status bar.
     */
    @Override
    public String getTypeDescription(File f) {
        // Matching uses equals against the listed spellings only. Any other extension, or a null
        // one, returns null, so the look and feel supplies the type.
        String extension = FCUtils.getExtension(f);
        String type = null;

        if (extension != null) {
            if (extension.equals("jpeg") || extension.equals("jpg")) {
                type = "JPEG Image";
            } else if (extension.equals("gif")) {
                type = "GIF Image";
            } else if (extension.equals("tiff") || extension.equals("tif")) {
                type = "TIFF Image";
            } else if (extension.equals("png")) {
                type = "PNG Image";
            }
        }

        return type;
    }

    /*
     * Icons for JFileChooser can be specified using this method
     * returning appropriate icon for the given file type.
     */
    @Override
    public Icon getIcon(File f) {
        // Same extension rules as the type description. Returning null lets the look and feel
        // choose the icon.
        String extension = FCUtils.getExtension(f);
        Icon icon = null;

        if (extension != null) {
            if (extension.equals("jpeg") || extension.equals("jpg")) {
                icon = jpgIcon;
            } else if (extension.equals("gif")) {
                icon = gifIcon;
            } else if (extension.equals("tiff") || extension.equals("tif")) {
                icon = tiffIcon;
            } else if (extension.equals("png")) {
                icon = pngIcon;
            }
        }

        return icon;
    }
}

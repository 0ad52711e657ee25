/*
 * Builds a catalogue of tile images found on the world grid, with a parallel list of their file
 * paths, so index i in imagesCat matches index i in imagesCatStr. Each call rebuilds both lists
 * from scratch, and in ASCII mode leaves them empty.
 */
package valroNo;

import java.awt.Image;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import javax.swing.ImageIcon;

public class StockImage{
    transient ArrayList imagesCat = new ArrayList();
    transient ArrayList imagesCatStr = new ArrayList();// stocke les noms de Strings de chemins images pour imagesCat cat images
    private transient Image imageTile;
    public void creationImagesCat(Monde wrld) {
        imagesCat.clear();
        imagesCatStr.clear();
        
        if (wrld.asciiBol == false) {
            ImageIcon imc = new ImageIcon("./imagesGUI/null.gif");
            // Index 0 is reserved for null.gif before any grid tile is added.
            imagesCat.add(imc.getImage());//le 0 c'est pour null.gif
            imagesCatStr.add("./imagesGUI/null.gif");
            
            // Only the interior is scanned: with dimensionXY 100, x and y run from 10 to 89.
            for (int x = 10; x <= wrld.dimensionXY - 11; x++) {
                for (int y = 10; y <= wrld.dimensionXY - 11; y++) {
                    if (wrld.grille[x][y].isEmpty() == false) {
                        for (int i = 0; i < wrld.grille[x][y].size(); i++) {
                            try {
                                Entite objet = (Entite) wrld.grille[x][y].get(i);
                                imc = new ImageIcon(objet.getTileStr());
                                imageTile = imc.getImage();
                                // An image already in the list is skipped, and a path is added
                                // only together with a new image, which keeps the two lists
                                // aligned.
                                if (imagesCat.contains(imageTile) == false) {
                                    imagesCat.add(imageTile);
                                    imagesCatStr.add(objet.getTileStr());
                                }
                            } catch (NoSuchElementException exc) {
                            }
                        }
                                                
                    }
                }
            }
        }
    }
}

/*
 * Builds a random sky map: it names the map from the character's terrain indices, covers the inner
 * area with void ground and a void entity, applies predefined gates, then places red dragon lords
 * at random. The inner area spans 10 to tailleGrille-11 on both axes, which leaves a 10-cell
 * border untouched.
 */
package valroNo;

import java.awt.Point;
import java.util.ArrayList;


public class GenAleaCiel {

   String strType = "";
   Entite objet = new Entite();

   public GenAleaCiel(Monde monde, Point oldInsertPt, int tailleGrille, boolean vertical, boolean sens, ArrayList grille[][], Personnage perso) {

      monde.nomMap = "Ciel aléatoire "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;
      monde.nomMapE = "Random sky "+perso.indexTerrainX+" "+perso.indexTerrainY+" "+perso.indexTerrainZ;


          // One Ground instance is shared by every inner cell, so a change to it shows everywhere.
          Ground gro2 = new Ground("./imagesGUI/special/tenebres.gif", 1, false);
          for (int rx = 10; rx < tailleGrille - 10; rx++)
          {
            for (int ry = 10; ry < tailleGrille - 10; ry++)
            {
            monde.groundsGrid[rx][ry] = gro2;
            }
          }

      // The same VraiVide instance is added to every cell's list.
      VraiVide vraivide = new VraiVide();
      for (int rx = 10; rx < tailleGrille - 10; rx++)
          {
            for (int ry = 10; ry < tailleGrille - 10; ry++)
            {
            grille[rx][ry].add(vraivide);
            }
          }

      MapsGates pmg = new MapsGates("./predefinedMaps/PMG.dat");
      pmg.work(monde);

        for (int rx = 10; rx < tailleGrille - 10; rx++)
        {
          for (int ry = 10; ry < tailleGrille - 10; ry++)
          {
           // Math.random()*1000 lies in [0,1000), so after the cast and +1 aleaD ranges from 1 to
           // 1000. Values 1 and 2 place a dragon, a 2 in 1000 chance per cell: with tailleGrille
           // 100 the 80x80 interior holds 6400 cells, about 12.8 dragons on average.
           int aleaD = (int)Math.abs((Math.random()*1000)) + 1;

           if (aleaD <= 2)
           {
             DragonCategory dra = new DragonCategory(monde, false, "dragonancientlordred", "Un seigneur dragon rouge", "An old red dragon lord", true, "Creature", true, "./images/creatures/dragon/d1.gif", "./images/creatures/corpse.gif", "./sons/demonlord.wav");
             dra.setCooX(rx);
             dra.setCooY(ry);
             grille[rx][ry].add(dra);
           }
          }
        }





    }


}

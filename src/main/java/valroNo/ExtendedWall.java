package valroNo;

import java.util.ArrayList;

//Pose une ligne de murs, horizontale ("h") ou verticale ("v")

public class ExtendedWall {

/**
 * (TheGrid, type, Nom, Description, X, Y, taille, axe, pathImageUrl) : la ligne part de
 * (coorX, coorY) et compte taille+1 cases, comme les etendues d'ExtendedSol. Un nouveau Wall par case.
 */
public ExtendedWall(ArrayList[][] grille, String modele, String nom, String nomE, int coorX, int coorY, int taille, String axe, String tileStr)
{
// Example: taille 3 from (5,7) on "h" puts walls on (5,7) to (8,7), four cells. No bounds are
// checked, so the line must fit in the grid.
for(int i=0; i<=taille; i++)
{
 // An axe other than "h" or "v" adds nothing.
 if(axe.compareTo("h")==0)
 {
 grille[coorX+i][coorY].add(new Wall(false, modele, nom, nomE, "Obstacle", true, tileStr, "./images/walls/rocks.gif"));
 }
 if(axe.compareTo("v")==0)
 {
 grille[coorX][coorY+i].add(new Wall(false, modele, nom, nomE, "Obstacle", true, tileStr, "./images/walls/rocks.gif"));
 }
}
}//fin constructeur
}//fin class

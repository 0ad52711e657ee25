package valroNo;

import java.util.ArrayList;

//Remplit un grid d'un certain element

public class Remplisseur {

/**
 * Fills the rectangle from (coorX, coorY) with extents included. For example, etendueX=2 covers 3
 * columns.
 */
public Remplisseur(ArrayList[][] grille, Ground[][] groundsGrid, String model, String name, String nameE, String matiereStr, int coorX, int coorY, int etendueX, int etendueY, String tile, int sonPas, boolean interieur)
{

int coY=coorY;

if(matiereStr.compareTo("Sol")==0)
{
// One Ground instance is shared by every cell of the rectangle.
Ground sol=new Ground(tile, sonPas, interieur);

for(int x=0; x<=etendueX; x++)
{
coY=coorY;
 for(int y=0; y<=etendueY; y++)
 {

groundsGrid[coorX][coY]=sol;
coY++;

}//fin parcours y
coorX++;

}//fin parcous x
}//fin sol

if(matiereStr.compareTo("Wall")==0)
{

// One Wall instance is shared by every cell; Piege.explosionObjets copies a wall before damaging
// it.
Wall wl=new Wall(false, model, name, nameE, "Obstacle", true, tile, "./images/walls/rocks.gif");

for(int x=0; x<=etendueX; x++)
{
coY=coorY;
 for(int y=0; y<=etendueY; y++)
 {

grille[coorX][coY].add(wl);
coY++;

}//fin parcours y
coorX++;

}//fin parcous x
}//fin wall


if(matiereStr.compareTo("Water")==0)
{

for(int x=0; x<=etendueX; x++)
{
coY=coorY;
 for(int y=0; y<=etendueY; y++)
 {

    // Water gets a new instance per cell.
    grille[coorX][coY].add(new Water(model, name, nameE, "Water", true, tile, "./images/surfaces/water1.gif"));
coY++;

}//fin parcours y
coorX++;

}//fin parcous x
}//fin water


}//fin constructeur
}//fin class

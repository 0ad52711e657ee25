package valroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Resume des statistiques du personnage (colonne de gauche). Les valeurs sont ecrites par
 * Monde.miseAJourResumeStatsPanel a chaque tour, les legendes traduites par
 * PanneauJeu.updateStatPanelLang. Fond parchemin et texte noir si jeuPan.gui, sinon fond noir et
 * texte vert (comme EquipementPanel).
 */
class ResumeStatsPanel extends JPanel
{
PanneauJeu jeuPan;
/**
 * Toolkit loads this image in the background. Passing the panel as observer in drawImage repaints
 * it once the pixels arrive.
 */
private Image imageTileFOND=Toolkit.getDefaultToolkit().getImage("./imagesGUI/EquipParchemin.jpg");
// police propre : celles de jeuPan ne sont pas encore creees quand ce panneau est construit
private Font police=new Font("Dialog",Font.PLAIN,11);

JLabel nomTxt=new JLabel("");
// legendes traduites par updateStatPanelLang (anglais au depart, lang=true)
JLabel niveauLbl=new JLabel("Level");
JLabel forceLbl=new JLabel("ST");
JLabel vieActuelleLbl=new JLabel("Hits");
JLabel rapiditeLbl=new JLabel("Speed");
JLabel faimLbl=new JLabel("Hunger");
JLabel paradeLbl=new JLabel("Parry");
JLabel skillNiv=new JLabel("Lvl");
JLabel discretion=new JLabel("Stealth");
JLabel magie=new JLabel("Magic");
JLabel crocheter=new JLabel("LockPick.");
JLabel pieges=new JLabel("Traps");
JLabel baratin=new JLabel("FastTalk");
JLabel dayLbl=new JLabel("Day");
// legendes identiques dans les deux langues (jamais retraduites)
private JLabel xpLbl=new JLabel("XP");
private JLabel dexteriteLbl=new JLabel("DX");
private JLabel constitutionLbl=new JLabel("CO");
private JLabel intelligenceLbl=new JLabel("IN");
private JLabel atkLbl=new JLabel("Atk");
private JLabel defLbl=new JLabel("Def");
private JLabel ppLbl=new JLabel("PP");
private JLabel encLbl=new JLabel("Enc");
private JLabel orLbl=new JLabel("Or/Gold");
private JLabel pmLbl=new JLabel("Permadeath");
private JLabel skillTot=new JLabel("Tot");
private JLabel perception=new JLabel("Perception");
private JLabel melee=new JLabel("Melee");
private JLabel distance=new JLabel("Distance");
private JLabel identification=new JLabel("Identification");
private JLabel rndLbl=new JLabel("Rnd");
private JLabel globalLbl=new JLabel("XYZ");
private JLabel localLbl=new JLabel("x y");
private JLabel sepAtk=new JLabel("/");
private JLabel sepDef=new JLabel("/");
private JLabel sepVie=new JLabel("/");
private JLabel sepEnc=new JLabel("/");
// valeurs
JLabel niveauTxt=new JLabel("");
JLabel xpTxt=new JLabel("");
JLabel forceInt=new JLabel("");
JLabel dexteriteInt=new JLabel("");
JLabel constitutionInt=new JLabel("");
JLabel intelligenceInt=new JLabel("");
JLabel atkInt=new JLabel("");
JLabel atkModifieeInt=new JLabel("");
JLabel defInt=new JLabel("");
JLabel defModifieeInt=new JLabel("");
JLabel paradeInt=new JLabel("");
JLabel vieActuelleInt=new JLabel("");
JLabel vieMaxInt=new JLabel("");
JLabel ppInt=new JLabel("");
JLabel rapiditeInt=new JLabel("");
JLabel faimInt=new JLabel("");
JLabel encInt=new JLabel("");
JLabel encMax=new JLabel("");
JLabel orTxt=new JLabel("");
JLabel pmTxt=new JLabel("");
JLabel perceptionLvl=new JLabel("");
JLabel discretionLvl=new JLabel("");
JLabel meleeLvl=new JLabel("");
JLabel distanceLvl=new JLabel("");
JLabel magieLvl=new JLabel("");
JLabel crocheterLvl=new JLabel("");
JLabel piegesLvl=new JLabel("");
JLabel identificationLvl=new JLabel("");
JLabel baratinLvl=new JLabel("");
JLabel perceptionTot=new JLabel("");
JLabel discretionTot=new JLabel("");
JLabel meleeTot=new JLabel("");
JLabel distanceTot=new JLabel("");
JLabel magieTot=new JLabel("");
JLabel crocheterTot=new JLabel("");
JLabel piegesTot=new JLabel("");
JLabel identificationTot=new JLabel("");
JLabel baratinTot=new JLabel("");
JLabel rndIntLbl=new JLabel("");
JLabel xGLOBALLbl=new JLabel("");
JLabel yGLOBALLbl=new JLabel("");
JLabel zGLOBALLbl=new JLabel("");
JLabel xLbl=new JLabel("");
JLabel yLbl=new JLabel("");

/**
 * Construit dans un initialiseur de champ de PanneauJeu : jeuPan.leJeu et jeuPan.lang ne sont pas
 * encore prets, on ne garde que la reference.
 */
public ResumeStatsPanel(PanneauJeu gamePan)
{
 jeuPan=gamePan;
 // With no layout manager, each label shows only at the bounds that place gives it.
 setLayout(null);//placement libre, 165 x 650
 // fond dessine par paintComponent (parchemin ou noir)
 setOpaque(false);

 // Rows are 16 px high. They step 18 px inside a group and 25 px between groups: the name is at 5,
 // Level at 30, XP at 48 and ST at 73.
 int y=5;
 place(nomTxt,5,y,155);
 y+=25;
 ligne(niveauLbl,niveauTxt,y);y+=18;
 ligne(xpLbl,xpTxt,y);y+=25;
 ligne(forceLbl,forceInt,y);y+=18;
 ligne(dexteriteLbl,dexteriteInt,y);y+=18;
 ligne(constitutionLbl,constitutionInt,y);y+=18;
 ligne(intelligenceLbl,intelligenceInt,y);y+=25;
 // The value column ends at x=120 (80+40). paire puts the separator at 120..128 and the second
 // value at 128..160, inside the 165 px width.
 ligne(atkLbl,atkInt,y);paire(sepAtk,atkModifieeInt,y);y+=18;
 ligne(defLbl,defInt,y);paire(sepDef,defModifieeInt,y);y+=18;
 ligne(paradeLbl,paradeInt,y);y+=18;
 ligne(vieActuelleLbl,vieActuelleInt,y);paire(sepVie,vieMaxInt,y);y+=18;
 ligne(ppLbl,ppInt,y);y+=18;
 ligne(rapiditeLbl,rapiditeInt,y);y+=18;
 ligne(faimLbl,faimInt,y);y+=18;
 ligne(encLbl,encInt,y);paire(sepEnc,encMax,y);y+=18;
 ligne(orLbl,orTxt,y);y+=18;
 ligne(pmLbl,pmTxt,y);y+=25;
 //competences : legende, niveau entraine, total
 place(skillNiv,85,y,35);place(skillTot,125,y,35);y+=18;
 competence(perception,perceptionLvl,perceptionTot,y);y+=18;
 competence(discretion,discretionLvl,discretionTot,y);y+=18;
 competence(melee,meleeLvl,meleeTot,y);y+=18;
 competence(distance,distanceLvl,distanceTot,y);y+=18;
 competence(magie,magieLvl,magieTot,y);y+=18;
 competence(crocheter,crocheterLvl,crocheterTot,y);y+=18;
 competence(pieges,piegesLvl,piegesTot,y);y+=18;
 competence(identification,identificationLvl,identificationTot,y);y+=18;
 competence(baratin,baratinLvl,baratinTot,y);y+=25;
 //tour, jour/nuit, positions
 ligne(rndLbl,rndIntLbl,y);place(dayLbl,120,y,40);y+=18;
 place(globalLbl,5,y,75);place(xGLOBALLbl,80,y,25);place(yGLOBALLbl,105,y,25);place(zGLOBALLbl,130,y,30);y+=18;
 place(localLbl,5,y,75);place(xLbl,80,y,25);place(yLbl,105,y,25);

 // This must run after the last place call. A label added later keeps the default font and colour.
 Component [] comp=this.getComponents();
 for (int i=0;i<comp.length;i++)
   {
   comp[i].setFont(police);
   comp[i].setForeground(Color.green);
   }
}

/**
 * Every label is 16 px high. Bounds are set before add, so the label appears at its final place.
 */
private void place(JLabel l,int x,int y,int w)
{
 l.setBounds(x,y,w,16);
 add(l);
}
// legende puis valeur
private void ligne(JLabel legende,JLabel valeur,int y)
{
 place(legende,5,y,75);
 place(valeur,80,y,40);
}
// separateur puis seconde valeur (ex: vie actuelle / vie max)
private void paire(JLabel sep,JLabel valeur,int y)
{
 place(sep,120,y,8);
 place(valeur,128,y,32);
}
private void competence(JLabel legende,JLabel lvl,JLabel tot,int y)
{
 place(legende,5,y,80);
 place(lvl,85,y,35);
 place(tot,125,y,35);
}

/**
 * Apparence relue a chaque dessin (FramePrincipale ne fait que repaint apres le changement) :
 * gui = parchemin et texte noir, sinon fond noir et texte vert.
 */
public void paintComponent(Graphics g)
{
 // super.paintComponent is not called. The panel is non-opaque and covers its whole area itself,
 // either black or with the parchment.
 Color texte;
 if(!jeuPan.gui)
   {
   g.setColor(Color.black);
   g.fillRect(0,0,getWidth(),getHeight());
   texte=Color.green;
   }
 else
   {
   // Until the parchment has loaded, nothing is drawn here. The observer triggers another paint
   // when it is ready.
   g.drawImage(imageTileFOND,0,0,getWidth(),getHeight(),this);
   texte=Color.black;
   }
 Component [] comp=this.getComponents();
 // Children are painted after this method, so the colour set here applies to this same paint.
 // setForeground repaints a label only when its colour changes.
 for (int i=0;i<comp.length;i++) comp[i].setForeground(texte);
}
}

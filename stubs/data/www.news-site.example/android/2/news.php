{
  "items": [
    {
      "id": "101",
      "title": "Provincie opent vernieuwd fietspad langs de Vecht",
      "date": "10 maart 2025",
      "share": "http://www.news-site.example/nieuws/101",
      "content": "<p>Het vernieuwde fietspad langs de Vecht is maandag geopend. Het pad is breder en beter verlicht.</p><p>De gedeputeerde fietste het eerste stuk samen met leerlingen van een school uit de buurt.</p>",
      "link": "http://www.news-site.example/nieuws/101",
      "image": "http://www.news-site.example/images/news1.png",
      "address": "Archimedeslaan 6, Utrecht",
      "gal": "true",
      "gallery": [
        {
          "url": "http://www.news-site.example/images/gallery1.png",
          "caption": "De opening van het fietspad"
        },
        {
          "url": "http://www.news-site.example/images/gallery2.png",
          "caption": "Het nieuwe pad bij Maarssen"
        }
      ]
    },
    {
      "id": "102",
      "title": "Extra geld voor natuur op de Utrechtse Heuvelrug",
      "date": "9 maart 2025",
      "share": "http://www.news-site.example/nieuws/102",
      "content": "<p>Provinciale Staten hebben extra geld vrijgemaakt voor het herstel van heide en bos op de Utrechtse Heuvelrug.</p>",
      "link": "http://www.news-site.example/nieuws/102",
      "image": "http://www.news-site.example/images/news2.png",
      "address": "Utrechtseweg 20, Zeist",
      "gal": "false"
    },
    {
      "id": "103",
      "title": "Werkzaamheden aan de N227 bij Amerongen",
      "date": "8 maart 2025",
      "share": "http://www.news-site.example/nieuws/103",
      "content": "<p>Vanaf volgende week wordt gewerkt aan de N227. Het verkeer wordt omgeleid via de <b>N225</b>.</p><p>De werkzaamheden duren naar verwachting drie weken.</p>",
      "link": "http://www.news-site.example/nieuws/103",
      "image": "http://www.news-site.example/images/news3.png",
      "address": "Drostestraat 1, Amerongen",
      "gal": "true",
      "gallery": [
        {
          "url": "http://www.news-site.example/images/gallery3.png",
          "caption": "De N227 bij Amerongen"
        },
        {
          "url": "http://www.news-site.example/images/gallery4.png",
          "caption": "De omleidingsroute"
        }
      ]
    },
    {
      "id": "104",
      "title": "Nieuwe subsidie voor zonnepanelen op boerderijen",
      "date": "7 maart 2025",
      "share": "http://www.news-site.example/nieuws/104",
      "content": "<p>Agrariërs in de provincie kunnen vanaf april subsidie aanvragen voor zonnepanelen op hun schuren.</p>",
      "link": "http://www.news-site.example/nieuws/104",
      "image": "http://www.news-site.example/images/news4.png",
      "address": "null",
      "gal": "false"
    },
    {
      "id": "105",
      "title": "Kasteel Amerongen trekt recordaantal bezoekers",
      "date": "6 maart 2025",
      "share": "http://www.news-site.example/nieuws/105",
      "content": "<p>Het afgelopen jaar kwamen meer bezoekers dan ooit naar het kasteel.</p>",
      "link": "http://www.news-site.example/nieuws/105",
      "image": "http://www.news-site.example/images/news5.png",
      "address": "Drostestraat 20, Amerongen",
      "gal": "false"
    }
  ]
}